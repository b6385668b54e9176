/*
 * Runs the island map screen. It builds a scene2d stage with six clickable islands, padlocks, a
 * player summary panel, trophy slots and buttons, draws four particle effects over it, and keeps a
 * second stage for the island transition. Each time the screen appears, show() reads the current
 * or loaded Player, fills the panel, trophies and padlocks from it, starts the trophy glow tweens
 * and then calls checkUnlocks, which may open a TutorialOverlay message. Island clicks come back
 * through selectIsland. It either opens the transition or fills message and messageState and calls
 * showOverlay, which picks the overlay layout from messageState.
 */
package com.a.a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Linear;

import com.a.a.Island;
import com.a.a.Player;
import com.a.a.PlayerFlag;
import com.a.a.ScreenId;
import com.a.a.SkinId;
import com.a.a.Track;
import com.a.a.podvodnog;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class MapScreen implements Screen {
	private Skin skin;
	private OrthographicCamera camera;

	/**
	 * Main map stage. It is the input processor unless selectIsland has switched input to
	 * overlayStage.
	 */
	Stage stage;
	/**
	 * Holds the IslandTransition window. render acts on it and draws it only while the transition
	 * is showing, on top of the map and particles.
	 */
	Stage overlayStage;

	private TextureAtlas atlas;
	private TextureAtlas atlasMap;

	IslandTransition transition;

	/**
	 * Index order matches the click listeners and the glow grid: 0 temple, 1 castle, 2 farm, 3
	 * mushroom, 4 orange, 5 star.
	 */
	private com.a.a.AtlasButton[] islands = new com.a.a.AtlasButton[6];
	/**
	 * A visible padlock at index i makes selectIsland(i) show a message instead of the transition.
	 * show() sets each one from data.threadid[i] == 1.
	 */
	Image[] padlocks = new Image[6];
	private ParticleEffect smokeTrail, waterfallMain, waterfallRight, waterfallLeft; 
	private Label nameLabel, levelLabel, scoreLabel;
	private Image progressBar;
	private Label percentLabel;
	private Image[] trophiesOn = new Image[6];
	private Image[] trophiesOff = new Image[6];
	
	private com.a.a.AtlasButton rainbowButton, menuButton, exitButton;
	private Table trophyTable, trophyOffTable;

	/**
	 * Advanced once per frame in render. Runs the spin, fade and overlayAlpha tweens started in
	 * show and selectIsland.
	 */
	TweenManager tweens = new TweenManager();
	/**
	 * spin holds the glow rotation in degrees (first) and scale (second). fade holds the glow
	 * alpha (first), and render skips the glow once it is 0.01 or less.
	 */
	private com.a.a.FloatPair spin = new com.a.a.FloatPair(), fade = new com.a.a.FloatPair();
	/**
	 * Copied into the transition window's table alpha each frame while below 1, so the window
	 * fades in after selectIsland resets it to 0.
	 */
	com.a.a.FloatPair overlayAlpha = new com.a.a.FloatPair();
	private TextureRegion glowRegion = null;
	/**
	 * Trophy slots newly earned in the last show(). Only these get the glow in render.
	 */
	private boolean[] unlocked = new boolean[6];
	
	TutorialOverlay hud;
	
	private StageInputCallback stageInput =  new StageInputCallback(this);
	private PromptCallback backInput = new PromptCallback(this);
	/**
	 * True when the player's stored screen was STORY when show() ran. checkUnlocks reads it to
	 * decide on the welcome message, so show must set it before calling checkUnlocks.
	 */
	private boolean fromStory = false;

	/**
	 * The last processor passed to setInput, or the stage from the constructor. show() reapplies
	 * it so the screen returns with the same focus it had.
	 */
	private InputProcessor inputProcessor = null;

	/**
	 * Text for messageState 2, built by checkUnlocks or selectIsland just before showOverlay.
	 */
	String message = "";
	/**
	 * Layout selector for showOverlay: 0 is the welcome window, 1 is the hole highlight with the
	 * character, 2 is a framed message carrying the text in message.
	 */
	int messageState = 0;

	/**
	 * Keeps the chosen processor in inputProcessor as well as installing it, so show() can restore
	 * it later.
	 */
	protected final void setInput(InputProcessor input) {
		inputProcessor = input;
		Gdx.input.setInputProcessor(input);
	}

	public MapScreen() {
		skin = com.a.a.podvodnog.skin(SkinId.RAINBOW);

		camera = new OrthographicCamera();

		// Both stages share podvodnog.batch. render therefore reuses stage.getSpriteBatch() for
		// the particles and the glow.
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false, com.a.a.podvodnog.batch);
		overlayStage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false, com.a.a.podvodnog.batch);

		// Must run before the particle setup below, because it assigns atlas, which every
		// ParticleEffect.load uses.
		loadActors();

		// Created after loadActors, and given the overlay stage and skin it draws with.
		transition = new IslandTransition(this, overlayStage, skin);

		hud = new TutorialOverlay();

		assert (atlas != null);

		Gdx.app.log("MAP", "Creating particles! Atlas is null? " + (atlas == null) + " | " + (atlas.findRegion("particle") == null) );

		assert (atlas.findRegion("particle") != null);

		smokeTrail = new ParticleEffect();
		smokeTrail.load(Gdx.files.internal("data/particles/smoketrail"), atlas);
		smokeTrail.start();
		smokeTrail.setPosition(183, 177);
		(smokeTrail.getEmitters().get(0)).setContinuous(true);
		(smokeTrail.getEmitters().get(0)).setAdditive(false);
		{
			// Six floats are two RGB colours. With the timeline {0, 1}, the smoke starts light
			// blue (0.2, 0.5, 0.9) and blends to white over each particle's life.
			float[] rgb = { 0.2f, 0.5f, 0.9f, 1f, 1f, 1f };
			float[] timelines = { 0, 1 };
			(smokeTrail.getEmitters().get(0)).getTint().setColors(rgb);
			(smokeTrail.getEmitters().get(0)).getTint().setTimeline(timelines);
		}
		
		waterfallMain= new ParticleEffect();
		waterfallMain.load(Gdx.files.internal("data/particles/waterfall"), atlas);
		waterfallMain.start();
		waterfallMain.setPosition(286, -26);
		waterfallRight= new ParticleEffect();
		waterfallRight.load(Gdx.files.internal("data/particles/waterfall-mini-right"), atlas);
		waterfallRight.start();
		waterfallRight.setPosition(311, 410);
		waterfallLeft= new ParticleEffect();
		waterfallLeft.load(Gdx.files.internal("data/particles/waterfall-mini-left"), atlas);
		waterfallLeft.start();
		waterfallLeft.setPosition(195, 405);

		// Both hud callbacks route back to this screen: one when the overlay is done, one when it
		// is dismissed.
		hud.setDoneCallback(stageInput);
		hud.setDismissCallback(backInput);

		// Set directly, without calling Gdx.input, so the stage only takes input once show() calls
		// setInput.
		inputProcessor = stage;
	}
	
	/**
	 * Builds every actor of the map stage. The order of addActor calls is the draw order:
	 * background, plant, islands 0–2, bridge, islands 3–5, padlocks, then the HUD panel.
	 */
	private void loadActors() {
		
		atlas = com.a.a.podvodnog.assets.manager.get("textures-main/pack.atlas", TextureAtlas.class);
		atlasMap = com.a.a.podvodnog.assets.manager.get("textures-main/pack.atlas", TextureAtlas.class);

		// Glow image drawn by render behind newly earned trophies.
		glowRegion = atlas.findRegion("resplandor");

		{ // background
			Image image = new Image(atlasMap.findRegion("bgMapa"));
			image.pack();
			stage.addActor(image);
		}

		{ // islands
			islands[0] = new com.a.a.AtlasButton("islaAgua", "islaAgua", "islaAguaResaltada");
			islands[0].setX(110);
			islands[0].setY(245);
			islands[0].addListener(new TempleIslandClickListener(this));
			islands[0].pack();

			islands[1] = new com.a.a.AtlasButton("islaCastillo", "islaCastillo", "islaCastilloResaltada");
			islands[1].setX(10);
			islands[1].setY(530);
			islands[1].addListener(new CastleIslandClickListener(this));
			islands[1].pack();

			islands[2] = new com.a.a.AtlasButton("islaGranja", "islaGranja", "islaGranjaResaltada");
			islands[2].setX(104);
			islands[2].setY(29);
			islands[2].addListener(new FarmIslandClickListener(this));
			islands[2].pack();

			islands[3] = new com.a.a.AtlasButton("islaHongo1", "islaHongo1", "islaHongoResaltada");
			islands[3].setX(350);
			islands[3].setY(550);
			islands[3].addListener(new MushroomIslandClickListener(this));
			islands[3].pack();

			islands[4] = new com.a.a.AtlasButton("islaNaranja1", "islaNaranja1", "islaNaranjaResaltada");
			islands[4].setX(380);
			islands[4].setY(-10);
			islands[4].addListener(new OrangeIslandClickListener(this));
			islands[4].pack();

			islands[5] = new com.a.a.AtlasButton("islaStar1", "islaStar1", "islaStarResaltada");
			islands[5].setX(530);
			islands[5].setY(300);
			islands[5].addListener(new StarIslandClickListener(this));
			islands[5].pack();

			{
				Image image = new Image(atlasMap.findRegion("planta"));
				image.setX(500);
				image.setY(100);
				image.pack();
				stage.addActor(image);
			}
			// Islands 0–2 are added before the bridge so it draws over them, and islands 3–5 after
			// it.
			stage.addActor(islands[0]);
			stage.addActor(islands[1]);
			stage.addActor(islands[2]);
			{
				Image image = new Image(atlasMap.findRegion("puente"));
				image.setX(200);
				image.setY(50);
				// Not touchable, so clicks over the bridge still reach the islands underneath.
				image.setTouchable(Touchable.disabled);
				image.pack();
				stage.addActor(image);
			}
			stage.addActor(islands[3]);
			stage.addActor(islands[4]);
			stage.addActor(islands[5]);

			padlocks[0] = new Image(atlasMap.findRegion("cartelcCandado"));
			padlocks[0].setX(125);
			padlocks[0].setY(30);
			// Padlocks are only signs. Disabling touch lets a click on a padlock land on its
			// island, and selectIsland then checks the padlock's visibility.
			padlocks[0].setTouchable(Touchable.disabled);
			padlocks[0].pack();

			padlocks[1] = new Image(atlasMap.findRegion("cartelcCandado"));
			padlocks[1].setX(430);
			padlocks[1].setY(20);
			padlocks[1].setTouchable(Touchable.disabled);
			padlocks[1].pack();

			padlocks[2] = new Image(atlasMap.findRegion("cartelcCandado"));
			padlocks[2].setX(559);
			padlocks[2].setY(320);
			padlocks[2].setTouchable(Touchable.disabled);
			padlocks[2].pack();

			padlocks[3] = new Image(atlasMap.findRegion("cartelcCandado"));
			padlocks[3].setX(380);
			padlocks[3].setY(565);
			padlocks[3].setTouchable(Touchable.disabled);
			padlocks[3].pack();

			padlocks[4] = new Image(atlasMap.findRegion("cartelcCandado"));
			padlocks[4].setX(50);
			padlocks[4].setY(520);
			padlocks[4].setTouchable(Touchable.disabled);
			padlocks[4].pack();

			padlocks[5] = new Image(atlasMap.findRegion("cartelcCandado"));
			padlocks[5].setX(200);
			padlocks[5].setY(260);
			padlocks[5].setTouchable(Touchable.disabled);
			padlocks[5].pack();

			stage.addActor(padlocks[0]);
			stage.addActor(padlocks[1]);
			stage.addActor(padlocks[2]);
			stage.addActor(padlocks[3]);
			stage.addActor(padlocks[4]);
			stage.addActor(padlocks[5]);
		}

		{ // HUD
			Image image = new Image(atlasMap.findRegion("barraNueva"));
			image.setX(690);
			image.setY(5);
			image.pack();

			Image image2 = new Image(atlasMap.findRegion("TobiBarraMapa"));
			image2.setX(798);
			image2.setY(642);
			image2.pack();

			Image image3 = new Image(atlasMap.findRegion("barraAvanceFondo"));
			image3.setX(850);
			image3.setY(488);
			image3.pack();

			progressBar = new Image(atlasMap.findRegion("barraAvance"));
			// Shares the X of the background bar (850), so show() can crop the bar from the left
			// over a fixed frame.
			progressBar.setX(image3.getX());
			progressBar.setY(488);
			progressBar.pack();

			// The "100%" text is a placeholder. show() replaces it with the player's real
			// percentage.
			percentLabel = new Label("", skin.get("mapusernumber", Label.LabelStyle.class));
			percentLabel.setText("100%");
			percentLabel.setAlignment(Align.left);
			percentLabel.setX(810);
			percentLabel.setY(500);

			Table table = new Table();
			nameLabel = new Label("", skin.get("mapuser", Label.LabelStyle.class));
			nameLabel.setText("");
			nameLabel.setAlignment(Align.center);
			nameLabel.pack();
			// The 400-wide cell with centred alignment keeps the player name centred however long
			// it is.
			table.add(nameLabel).width(400);
			table.setX(655);
			table.setY(620);
			table.pack();

			levelLabel = new Label("", skin.get("mapusernumber", Label.LabelStyle.class));
			levelLabel.setText("0");
			levelLabel.setAlignment(Align.left);
			levelLabel.setX(780);
			levelLabel.setY(570);
			scoreLabel = new Label("", skin.get("mapusernumber", Label.LabelStyle.class));
			scoreLabel.setText("000000000");
			scoreLabel.setAlignment(Align.left);
			scoreLabel.setX(780);
			scoreLabel.setY(535);

			Label levelDataLabel = new Label("", skin.get("mapuserdata", Label.LabelStyle.class));
			levelDataLabel.setText(METAMORFOZA.D("SceneMap.50"));
			levelDataLabel.setAlignment(Align.left);
			levelDataLabel.setX(720);
			levelDataLabel.setY(570);
			Label scoreDataLabel = new Label("", skin.get("mapuserdata", Label.LabelStyle.class));
			scoreDataLabel.setText(METAMORFOZA.D("SceneMap.52"));
			scoreDataLabel.setAlignment(Align.left);
			scoreDataLabel.setX(720);
			scoreDataLabel.setY(535);
			Label percentDataLabel = new Label("", skin.get("mapuserdata", Label.LabelStyle.class));
			percentDataLabel.setText(METAMORFOZA.D("SceneMap.54"));
			percentDataLabel.setAlignment(Align.left);
			percentDataLabel.setX(720);
			percentDataLabel.setY(500);
			Label progressLabel = new Label("", skin.get("mapuserdata", Label.LabelStyle.class));
			progressLabel.setText(METAMORFOZA.D("SceneMap.56"));
			progressLabel.setAlignment(Align.center);
			progressLabel.setX(850);
			progressLabel.setY(452);

			rainbowButton = new com.a.a.AtlasButton("botonrainbowm", "botonrainbowm", "botonrainbowmActivo");
			rainbowButton.addListener(new PiecesClickListener(this));
			rainbowButton.setX(770);
			rainbowButton.setY(175);
			rainbowButton.pack();

			menuButton = new com.a.a.AtlasButton("botonMainMenu", "botonMainMenu", "botonMainMenuActivo");
			menuButton.addListener(new MainMenuClickListener(this));
			menuButton.setX(768);
			menuButton.setY(86);
			menuButton.pack();

			exitButton = new com.a.a.AtlasButton("botonExit", "botonExit", "botonExitActivo");
			exitButton.addListener(new ExitClickListener(this));
			exitButton.setX(767);
			exitButton.setY(10);
			exitButton.pack();

			// trophyTable and trophyOffTable overlap in a 3×2 grid. show() makes exactly one of
			// trophiesOn[i] or trophiesOff[i] visible per slot.
			trophyTable = new Table();
			trophiesOn[0] = new Image(atlasMap.findRegion("CohetePequeMapa"));
			trophiesOn[1] = new Image(atlasMap.findRegion("CopaPequeMapa"));
			trophiesOn[2] = new Image(atlasMap.findRegion("CopoPequeMapa"));
			trophiesOn[3] = new Image(atlasMap.findRegion("MedallaPequeMapa"));
			trophiesOn[4] = new Image(atlasMap.findRegion("NinjaPequeMapa"));
			trophiesOn[5] = new Image(atlasMap.findRegion("PlacaPequeMapa"));
			for (int i=0;i<6;i++)
			{
				trophiesOff[i] = new Image(atlasMap.findRegion("bolitasintrofeo"));
				trophiesOff[i].pack();
				trophiesOn[i].pack();
			}
			trophyOffTable = new Table();
			trophyOffTable.setX(760);
			trophyOffTable.setY(300);
			// Each of the three columns is 43×43, and columns 1 and 2 are padded 33 on the left.
			// Rows are 40 apart, which sets the spacing of the empty slot markers.
			trophyOffTable.columnDefaults(0).width(43).height(43);
			trophyOffTable.columnDefaults(1).width(43).height(43).padLeft(33);
			trophyOffTable.columnDefaults(2).width(43).height(43).padLeft(33);
			trophyOffTable.add(trophiesOff[0]);
			trophyOffTable.add(trophiesOff[1]);
			trophyOffTable.add(trophiesOff[2]);
			trophyOffTable.row().padTop(40);
			trophyOffTable.add(trophiesOff[3]);
			trophyOffTable.add(trophiesOff[4]);
			trophyOffTable.add(trophiesOff[5]);
			trophyOffTable.pack();
			trophyTable.setX(735);
			trophyTable.setY(280);
			trophyTable.add(trophiesOn[0]);
			trophyTable.add(trophiesOn[1]);
			trophyTable.add(trophiesOn[2]);
			trophyTable.row();
			trophyTable.add(trophiesOn[3]);
			trophyTable.add(trophiesOn[4]);
			trophyTable.add(trophiesOn[5]);
			trophyTable.pack();

			stage.addActor(image);
			stage.addActor(image2);
			stage.addActor(image3);
			stage.addActor(percentLabel);
			stage.addActor(progressBar);
			stage.addActor(table);
			stage.addActor(levelLabel);
			stage.addActor(scoreLabel);
			stage.addActor(levelDataLabel);
			stage.addActor(scoreDataLabel);
			stage.addActor(percentDataLabel);
			stage.addActor(progressLabel);
			stage.addActor(trophyTable);
			stage.addActor(trophyOffTable);
			stage.addActor(rainbowButton);
			stage.addActor(menuButton);
			stage.addActor(exitButton);
		}
	}
	
	/**
	 * Gives input back to the map stage, for callers closing the overlay.
	 */
	public final void setStage() {
		setInput(stage);
	}

	/**
	 * Closes the transition before leaving. It does nothing more if no player is current or can be
	 * loaded.
	 */
	public final void openLevel(String levelName) {

		transition.close();

		Player data = com.a.a.podvodnog.players.current();
		if (data == null) data = com.a.a.podvodnog.players.load();
		if (data == null)
			return;

		// The level is recorded on the player first. The next screen is then chosen from
		// data.enabling and data.CheckJNI as they stand afterwards.
		com.a.a.podvodnog.players.chooseLevel(data, levelName);

		com.a.a.podvodnog.game.showScreen(data.enabling, data.CheckJNI);
	}

	/**
	 * Decides which message, if any, to show when the map opens. The welcome message wins and
	 * returns early, so pending unlock flags stay set until a later show without it.
	 */
	private void checkUnlocks() {

		Player data = com.a.a.podvodnog.players.current();
		if (data == null) data = com.a.a.podvodnog.players.load();
		if (data == null)
			return;

		// welcome message when coming from the story
		{
			Player clearmap = com.a.a.podvodnog.players.current();
			if (clearmap == null) clearmap = com.a.a.podvodnog.players.load();
			// Welcome shows only when already[0] is 1 and the player came from the story screen.
			// It also shows if the second lookup finds no player.
			boolean clearmapenabled = clearmap == null ? true : (clearmap.already[0] == 1 && fromStory);

			if (clearmapenabled) {
				messageState = 0;
				showOverlay();
				return;
			}
		}

		Array<Island> unlocks = new Array<Island>();

		// Each flag is passed to data.clear right after it is read, in a fixed order. This
		// order is the order the names appear in the message.
		if (data.isPending(PlayerFlag.MAP_UNLOCKED_2)) {
			unlocks.add(Island.ORANGE);
			data.clear(PlayerFlag.MAP_UNLOCKED_2);
		}
		if (data.isPending(PlayerFlag.MAP_UNLOCKED_3)) {
			unlocks.add(Island.STAR);
			data.clear(PlayerFlag.MAP_UNLOCKED_3);
		}
		if (data.isPending(PlayerFlag.MAP_UNLOCKED_4)) {
			unlocks.add(Island.MUSHROOM);
			data.clear(PlayerFlag.MAP_UNLOCKED_4);
		}
		if (data.isPending(PlayerFlag.MAP_UNLOCKED_5)) {
			unlocks.add(Island.CASTLE);
			data.clear(PlayerFlag.MAP_UNLOCKED_5);
		}
		if (data.isPending(PlayerFlag.MAP_UNLOCKED_6)) {
			unlocks.add(Island.TEMPLE);
			data.clear(PlayerFlag.MAP_UNLOCKED_6);
		}

		// A single island uses its own sentence pair (SceneMap.98/99). Either way messageState 2
		// makes showOverlay show message in the framed layout.
		if (unlocks.size == 1) {
			message = new StringBuilder(String.valueOf(METAMORFOZA.D("SceneMap.98"))).append(unlocks.get(0).getName()).append(METAMORFOZA.D("SceneMap.99")).toString();
			messageState = 2;
			showOverlay();
		} else if (unlocks.size > 1) {
			// joins the names of all newly unlocked islands into one sentence
			String first = ""; for (int i=0; i< unlocks.size-1; i++) { if (i>0) first+=", "; first+= unlocks.get(i).getName(); }
			// Example with ORANGE, STAR and MUSHROOM unlocked: first is "orange-name, star-name"
			// and second is the mushroom name. Size 3 takes the default branch with the
			// SceneMap.103 joiner. Size 2 uses SceneMap.6 instead.
			String second = unlocks.get(unlocks.size-1).getName();
			switch (unlocks.size)
			{
			case 2:
				message = new StringBuilder(String.valueOf(METAMORFOZA.D("SceneMap.104"))).append(first).append(METAMORFOZA.D("SceneMap.6")).append(second).append(METAMORFOZA.D("SceneMap.105")).toString();
				break;
			default:
				message = new StringBuilder(String.valueOf(METAMORFOZA.D("SceneMap.104"))).append(first).append(METAMORFOZA.D("SceneMap.103")).append(second).append(METAMORFOZA.D("SceneMap.105")).toString();
			}

			messageState = 2;
			showOverlay();
		}
	}

	@Override
	public void render (float delta) {
		// Each frame, in order: stage, particles, overlay stage, tweens, trophy glow, overlay
		// alpha, hud. Each layer draws over the ones before it.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.getCamera().update();
		// Map actors are frozen while the transition or an interactive hud is up. Their step is
		// capped at 1/30 s so a long frame cannot jump animations.
		if (!transition.isShowing() && !hud.isInteractive())
			stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();
		// Particles get their own begin/end after stage.draw, so they appear above every map
		// actor.
		stage.getSpriteBatch().enableBlending();
		stage.getSpriteBatch().begin();
		smokeTrail.update(delta);
		smokeTrail.draw(stage.getSpriteBatch());
		waterfallMain.update(delta);
		waterfallMain.draw(stage.getSpriteBatch());
		waterfallRight.update(delta);
		waterfallRight.draw(stage.getSpriteBatch());
		waterfallLeft.update(delta);
		waterfallLeft.draw(stage.getSpriteBatch());
		stage.getSpriteBatch().end();
		if (transition.isShowing()) {
			overlayStage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
			overlayStage.draw();
		}

		// Tweens advance after drawing, so the glow below uses values from this frame's update.
		tweens.update(delta);

		if (fade.getFirst() > 0.01f) {
			float x = 0, y = 0;
			stage.getSpriteBatch().begin();
			stage.getSpriteBatch().setColor(1f, 0.84f, 0f, fade.getFirst());
			for (int i = 0; i < unlocked.length; i++) {
				if (unlocked[i]) {
					// Slots form a 3×2 grid: column i % 3 steps 75 right and row i / 3 steps 85
					// down. For example, slot 4 is at x = 585 + 75 = 660, y = 210 − 85 = 125.
					x = 585 + ((i % 3) * 75);
					y = 210 - ((i / 3) * 85);
					// In SpriteBatch.draw the glow turns about its centre. spin.getSecond() is the
					// scale on both axes and spin.getFirst() is the rotation in degrees.
					stage.getSpriteBatch().draw(glowRegion, x, y, glowRegion.getRegionWidth() / 2f, 
							glowRegion.getRegionHeight() / 2f, glowRegion.getRegionWidth(), glowRegion.getRegionHeight(), 
							spin.getSecond(), spin.getSecond(), spin.getFirst());
				}
			}
			stage.getSpriteBatch().end();
			// Resets the shared batch colour, or the gold tint would carry into later draws.
			stage.getSpriteBatch().setColor(1f, 1f, 1f, 1f);
		}

		if (overlayAlpha.getFirst() < 1) {
			if (transition.window != null){
				transition.window.table.getColor().a = overlayAlpha.getFirst();
			}
		}

		// Only drawn while interactive, after everything else, so it covers the map and the glow.
		if (hud.isInteractive()) {
			hud.render(delta);
		}
	}

	/**
	 * Lays out the hud for the current messageState. Callers set messageState, and for state 2
	 * also message, before calling it.
	 */
	final void showOverlay()
	{
		String user = "";

		Player data = com.a.a.podvodnog.players.current();
		if (data == null) data = com.a.a.podvodnog.players.load();
		// The user name stays empty if no player can be loaded.
		if (data != null) user = data.dalvikvm;

		hud.showContinuePrompt();

		switch (messageState)
		{
		case 0: // welcome message
			data.clear(com.a.a.PlayerFlag.MAP_WELCOME); // no more welcome messages

			hud.animating = true;
			hud.showDimmed();

			hud.character.setVisible(false);

			hud.continueHint.setVisible(false);

			// Centred on a 1024-wide screen. For example, a prefWidth of 300 gives X = 362.
			hud.actionButton.setX((1024 - hud.actionButton.getPrefWidth()) / 2 );
			hud.actionButton.setY(160);
			hud.actionButton.setVisible(true);

			hud.frame.setX( (1024 - hud.frame.getPrefWidth()) /2  );
			hud.frame.setY(130);
			hud.frame.setVisible(true);

			hud.messageLabel.setColor(Color.BLACK);
			hud.messageLabel.setWidth(345);

			hud.showMessage(new StringBuilder(String.valueOf(METAMORFOZA.D("SceneMap.117"))).append(user).append(METAMORFOZA.D("SceneMap.118")).toString(), 490, 485, MessageButton.CLOSE);
			break;
		case 1:
			hud.showHole();

			hud.animating = true;

			hud.character.setVisible(true);
			hud.messageLabel.setColor(Color.WHITE);
			hud.frame.setVisible(false);
			hud.messageLabel.setWidth(310);

			// Opens the highlight hole at a spot on the map. With interactive false, render keeps
			// updating the map stage while the message points at the farm.
			hud.animateHole(1024, 650, 171, 650, 90, 90);
			hud.interactive = false;

			hud.showMessage(new StringBuilder(String.valueOf(METAMORFOZA.D("SceneMap.119"))).append(METAMORFOZA.D("SceneMap.120")).append(Island.FARM.getName()).append(METAMORFOZA.D("SceneMap.121")).toString(), 170, 505, MessageButton.NONE);
			break;
		case 2: // message in the text field

			hud.showDimmed();

			hud.character.setVisible(false);

			hud.continueHint.setVisible(false);

			hud.actionButton.setVisible(false);

			// Centred like the frame, then shifted 155 to the right.
			hud.choiceTable.setX(155+ (1024 - hud.choiceTable.getPrefWidth()) / 2 );
			hud.choiceTable.setY(220);
			hud.choiceTable.setVisible(true);

			hud.frame.setX( (1024 - hud.frame.getPrefWidth()) /2  );
			hud.frame.setY(130);
			hud.frame.setVisible(true);

			hud.messageLabel.setColor(Color.BLACK);
			hud.messageLabel.setWidth(345);

			hud.showMessage(message, 490, 485, MessageButton.BUY);
			break;
		}
	}

	@Override
	public void resize (int width, int height) {
		// The camera and all three stages are refitted together, so the map, the transition and
		// the hud keep the same scale.
		com.a.a.podvodnog.fit(camera, width, height);
		com.a.a.podvodnog.fit(stage, width, height);
		com.a.a.podvodnog.fit(overlayStage, width, height);
		com.a.a.podvodnog.fit(hud.stage, width, height);
	}

	@Override
	public void show() {
		// check new trophies
		{
			boolean newTrophy = false;
			Player data = com.a.a.podvodnog.players.current();
			if (data == null) data = com.a.a.podvodnog.players.load();
			if (data != null) { 
				for (int i = 0; i < unlocked.length; i++) {
					// Assumes the six trophy flags follow MAP_TROPHY_1 consecutively in
					// PlayerFlag. Slot i reads the flag at MAP_TROPHY_1.ordinal() + i.
					PlayerFlag key = PlayerFlag.values()[PlayerFlag.MAP_TROPHY_1.ordinal() + i];
					if (data.isPending(key)) {
						// A pending trophy is recorded in data.I[i] and its flag is cleared, so
						// the glow plays only once per trophy.
						data.I[i] = 1;
						newTrophy = true;
						unlocked[i] = true;
						data.clear(key);
					} else
					unlocked[i] = false;
				}
				if (newTrophy) {
					spin.setFirst(0);
					spin.setSecond(0.2f);
					// Over 2.5 s the glow turns from 0 to 720 degrees (two full turns) while its
					// scale grows from 0.2 to 0.4. Meanwhile fade drops from 1 to 0, which ends
					// the glow in render.
					Tween.to(spin, 3, 2.5f).target(720, 0.4f).ease(Linear.INOUT).start(tweens);
					fade.setFirst(1f);
					Tween.to(fade, 1, 2.5f).target(0).ease(Linear.INOUT).start(tweens);
				}
			}
		}
		// end check new trophies

		{
			Player data = com.a.a.podvodnog.players.current();
			if (data == null) data = com.a.a.podvodnog.players.load();
			if (data != null) {
				// Reads the previous screen before overwriting it with MAP, so a second show
				// without visiting the story gives false.
				fromStory = data.data == ScreenId.STORY.ordinal();
				data.data = ScreenId.MAP.ordinal();

				nameLabel.setText(data.dalvikvm);
				levelLabel.setText(String.valueOf(data.late));
				// Zero-padded to nine digits. For example, 1234 shows as "000001234".
				scoreLabel.setText(String.format("%09d", data.Not));
				float percent = data.progress();
				TextureRegion region = atlasMap.findRegion("barraAvance");
				// Crops the bar from the left by the progress fraction. With a 200-pixel region
				// and 0.37, it keeps 74 pixels and the label reads "37%".
				TextureRegion partial = new TextureRegion(region, 0, 0, (int)(region.getRegionWidth()*percent), region.getRegionHeight());
				progressBar.setDrawable(new TextureRegionDrawable(partial));
				progressBar.pack();
				percentLabel.setText(String.valueOf((int)(percent*100))+"%");

				for (int i=0;i<6;i++){
					if (data.I[i]!= 0)
					{
						trophiesOn[i].setVisible(true);
						trophiesOff[i].setVisible(false);
					} else {
						trophiesOn[i].setVisible(false);
						trophiesOff[i].setVisible(true);
					}
				}
				trophyTable.pack();

				data.dalvikvm();

				for (int i=0; i<padlocks.length; i++) {
					padlocks[i].setVisible(data.threadid[i] == 1);
				}
			}
		}

		// Restarts the map track only when another track is playing, so returning from an island
		// does not restart the music.
		if (podvodnog.music.track != Track.MAP)
		{
			com.a.a.podvodnog.music.play(Track.MAP);
		}
		// Input is restored before checkUnlocks, which may bring up the hud over it.
		setInput(inputProcessor);
		checkUnlocks();
		Gdx.app.log("MAP", (stage == Gdx.input.getInputProcessor() ? "Focus on stage!" : "Who knows where the focus is?") );
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		Gdx.app.log("MAP", "Inside MAP.dispose()");
		hud.dispose();
		stage.dispose();
		overlayStage.dispose();
		// After dispose the stages are null, so render and show must not run on this instance
		// again.
		stage = null;
		overlayStage = null;
	}

	/**
	 * Restarts the fade-in of the overlay window from 0 to 1 over 0.3 s, and only then checks the
	 * padlock.
	 */
	final void selectIsland(int island) {
		overlayAlpha.setFirst(0);
		Tween.to(overlayAlpha, 1, 0.3f).target(1).ease(Cubic.OUT).start(tweens);

		// no padlock: show the island on the overlay stage
		if (!padlocks[island].isVisible()) {
			transition.show(island);
			// The transition stage takes input until something calls setStage or setInput again.
			setInput(overlayStage);
			return;
		}

		String text = METAMORFOZA.D("SceneMap.81");
		switch (island)
		{
		case 0:
			// Island 0 builds its text around Player.anr[0]. Islands 1–5 get one fixed sentence,
			// and the default keeps the SceneMap.81 text.
			text = new StringBuilder(String.valueOf(METAMORFOZA.D("SceneMap.82"))).append(Player.anr[island]).append(METAMORFOZA.D("SceneMap.83")).toString();
			break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			text = "This island is not available in the demo version. You can purchase a full version with 140 tricky levels at www.game-studio.example.";
			break;
		default:
			break;
		}

		messageState = 2;
		message = text;
		showOverlay();
	}

	/**
	 * Each of these three static helpers asks podvodnog.game.showScreen for one fixed ScreenId.
	 */
	static void openPieces() {
		com.a.a.podvodnog.game.showScreen(ScreenId.PIECES);
	}

	static void openMainMenu() {
		com.a.a.podvodnog.game.showScreen(ScreenId.MAIN_MENU);
	}

	static void quit() {
		com.a.a.podvodnog.game.showScreen(ScreenId.QUIT);
	}
}
