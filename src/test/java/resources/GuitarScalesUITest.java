/*
 * Drives GuitarScalesUI through its own controls, paints the Diapason into an off-screen 1000 by
 * 200 image and checks pixel colours near note centres. Each test starts from a fresh panel in G;
 * strings and tonality are static, so that choice is what resets them.
 */
package resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

public class GuitarScalesUITest {
	private GuitarScalesUI ui;
	private BufferedImage image;

	@Before
	public void chooseGMajor() {
		ui = new GuitarScalesUI();
		// This fires the key listener, so tonality becomes 7 and the strings are recalculated.
		ui.comboKey.setSelectedIndex(7);
	}

	private void paint() {
		image = new BufferedImage(1000, 200, BufferedImage.TYPE_INT_RGB);
		ui.diapason.setSize(1000, 200);
		ui.diapason.paint(image.getGraphics());
	}

	/** The colour at dx, dy from the centre of the note on string 1..6 and fret. */
	private Color pixel(int string, int fret, int dx, int dy) {
		// Fret centres are taken as evenly spaced: string 1, fret 3 gives x = 120 - 20 + 30 = 130,
		// y = 20.
		return new Color(image.getRGB(fret * GuitarScalesUI.FRET_SIZE - GuitarScalesUI.FRET_SIZE / 2 + GuitarScalesUI.X_OFFSET + dx,
				(string - 1) * GuitarScalesUI.STRING_SEPARATION + GuitarScalesUI.Y_OFFSET + dy));
	}

	/** The note's colour just above its string line and its text. */
	private Color note(int string, int fret) {
		return pixel(string, fret, 0, -4);
	}

	private boolean hasWhite(int string, int fret) {
		for (int dx = -8; dx <= 8; dx++)
			for (int dy = -8; dy <= 8; dy++)
				if (pixel(string, fret, dx, dy).equals(Color.white))
					return true;
		return false;
	}

	@Test
	public void keyAndScaleCombosRecalculateAndColourByDegree() {
		assertEquals(-1, GuitarScalesUI.strings[0].frets[1]);
		assertEquals(6, GuitarScalesUI.strings[0].frets[2]);
		paint();
		// Colour follows the degree: G is the red root, open B the orange third, D the blue fifth,
		// F# the magenta seventh.
		assertEquals(Color.red, note(1, 3));
		assertEquals(Color.orange, note(2, 0));
		assertEquals(Color.blue, note(1, 10));
		assertEquals(Color.magenta, note(1, 2));

		ui.comboKey.setSelectedIndex(9);
		ui.comboScale.setSelectedIndex(1);
		// In A minor, C at fret 8 is the flat third and is kept; C# at fret 9 is dropped.
		assertEquals(12, GuitarScalesUI.strings[0].frets[8]);
		assertEquals(-1, GuitarScalesUI.strings[0].frets[9]);
		paint();
		assertEquals(Color.red, note(1, 5));
		assertEquals(Color.orange, note(1, 8));
		assertEquals(Color.blue, note(1, 0));
		assertEquals(Color.magenta, note(1, 3));
	}

	@Test
	public void notesOutsideMaskAreFaint() {
		ui.sliderMaskMin.setValue(5);
		paint();
		// Fret 3 lies below the mask start of 5, so its root is drawn faded; fret 15, also G,
		// stays pure red.
		Color faint = note(1, 3);
		assertNotEquals(Color.red, faint);
		assertTrue(faint.getRed() > faint.getGreen() && faint.getGreen() > 0);
		assertEquals(Color.red, note(1, 15));
	}

	@Test
	public void fretPositionIsEqualTempered() {
		assertEquals(GuitarScalesUI.X_OFFSET, ui.diapason.fretPosition(0));
		// Under equal temperament fret 12 halves the scale length, here 200 px past the nut.
		assertEquals(GuitarScalesUI.X_OFFSET + 200, ui.diapason.fretPosition(12));
	}

	@Test
	public void notesBoxWritesNoteNames() {
		paint();
		assertFalse(hasWhite(1, 3));
		ui.checkNotes.doClick();
		paint();
		assertTrue(hasWhite(1, 3));
	}

	@Test
	public void gradesBoxWritesDegreesBelowTheKey() {
		ui.checkGrades.doClick();
		paint();
		assertTrue(hasWhite(1, 2));
	}

	@Test
	public void flashWhitensTheStepInsideTheMask() {
		ui.checkFlash.doClick();
		ui.flashTimer.stop();
		// Ticks are run by hand, at most seven, until the flash reaches step 4, the fifth (7).
		for (int tick = 0; tick < 7 && ui.flashNote != 7; tick++)
			for (ActionListener listener : ui.flashTimer.getActionListeners())
				listener.actionPerformed(null);
		ui.sliderMaskMax.setValue(12);
		paint();
		assertEquals(Color.white, note(1, 10));
		assertNotEquals(Color.white, note(1, 22));
		ui.checkFlash.doClick();
		paint();
		assertEquals(Color.blue, note(1, 10));
	}

	@Test
	public void chordBoxDrawsFingersOnTheirNotes() {
		ui.checkFingered.doClick();
		paint();
		// The combo starts on C: string 2 fret 1, string 4 fret 2, string 5 fret 3.
		assertEquals(Color.green, note(2, 1));
		assertEquals(Color.green, note(4, 2));
		assertEquals(Color.green, note(5, 3));
		ui.checkFingered.doClick();
		paint();
		assertNotEquals(Color.green, note(2, 1));
	}
}
