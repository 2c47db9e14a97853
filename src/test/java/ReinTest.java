/*
 * Starts the MIDlet once in a headless emulator, then checks three things: the splash hands over
 * to the game canvas, pieces wrap at the bottom edge, and the repaint thread obeys its flags.
 * Tests share the static MIDlet and the first screen captured at startup.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// The start test runs first, while the splash is still up.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReinTest {

	static Rein midlet;
	static Displayable first;

	@BeforeClass
	public static void startEmulator() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--appclassloader", "system", "Rein"});
		// Polls every 10 ms, for up to 10 s, until the MIDlet exists and has a current screen.
		long end = System.currentTimeMillis() + 10000;
		while (first == null && System.currentTimeMillis() < end) {
			midlet = (Rein) MIDletBridge.getCurrentMIDlet();
			first = midlet == null ? null : current();
			Thread.sleep(10);
		}
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	@Test
	public void midletShowsSplashThenGame() throws Exception {
		assertTrue(first instanceof SplashCanvas);
		SplashCanvas splash = (SplashCanvas) first;
		int lastSplashFrame = -1;
		long end = System.currentTimeMillis() + 15000;
		while (!(current() instanceof GameCanvas) && System.currentTimeMillis() < end) {
			// The frame is read before the screen check, so a frame counts only while the splash
			// is still shown.
			int frame = splash.frame;
			if (current() == splash) {
				lastSplashFrame = frame;
			}
			Thread.sleep(5);
		}
		assertTrue(lastSplashFrame >= 57);
		GameCanvas game = (GameCanvas) current();
		assertSame(splash.nextScreen, game);
		assertTrue(game.repaintThread.isAlive());
		assertNull(splash.logoImage);
		assertNull(splash.mdlImage);
		int y = game.pieceY[0];
		// The constructor sets 100 ms sleeps, so 500 ms leaves room for several moves.
		Thread.sleep(500);
		assertTrue(game.pieceY[0] != y);

		// A call pauses the MIDlet and the platform resumes it: the game stays.
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		MIDletBridge.getMIDletAccess(midlet).startApp();
		Thread.sleep(200);
		assertSame(game, current());
	}

	@Test
	public void piecesWrapToTopPastBottomEdge() {
		GameCanvas game = new GameCanvas(midlet);
		// Rounds up: height 320 gives 32 moves, so 31 moves leave y at 310 and the 32nd reaches
		// 320 and wraps to 0.
		int moves = (game.getHeight() + 9) / 10;
		for (int i = 1; i < moves; i++) {
			game.updatePieces();
		}
		assertEquals((moves - 1) * 10, game.pieceY[0]);
		game.updatePieces();
		assertEquals(0, game.pieceY[0]);
	}

	@Test
	public void repaintThreadFollowsItsFlags() throws Exception {
		GameCanvas game = new GameCanvas(midlet);
		game.repaintThread.updateEnabled = false;
		game.repaintThread.start();
		Thread.sleep(350);
		// With updates off, the first piece stays at its starting y of 0.
		assertEquals(0, game.pieceY[0]);
		game.repaintThread.running = false;
		game.repaintThread.join(1000);
		assertFalse(game.repaintThread.isAlive());

		game = new GameCanvas(midlet);
		game.repaintThread.start();
		// Interrupting must also end the thread, even though running is still set.
		game.repaintThread.interrupt();
		game.repaintThread.join(1000);
		assertFalse(game.repaintThread.isAlive());
	}
}
