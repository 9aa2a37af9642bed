/*
 * Paints a guitar fretboard for the GuitarScalesUI it is given: a grey neck, inlay dots, six
 * strings and 24 fret lines, then a coloured dot for each fret whose value in
 * GuitarScalesUI.strings is not -1. A note's colour comes from its interval above
 * GuitarScalesUI.tonality, and the mask sliders dim notes outside the chosen fret range. Flags on
 * the UI add note names, degree labels, a flashing degree and a fingered-chord overlay. Nothing is
 * cached, so every repaint reads the UI's current state.
 */
package resources;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class Diapason extends JPanel {
	/**
	 * This is only a hint to layout managers; the painted neck is sized from FRET_SIZE and the
	 * offsets.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(250, 200);
	}

	/**
	 * paintComponent reads this object's constants, sliders, flags and combo box, so they must
	 * exist before the panel is first painted.
	 */
	private final GuitarScalesUI guitarScalesUI;

	Diapason(GuitarScalesUI guitarScalesUI) {
		this.guitarScalesUI = guitarScalesUI;
	}

	public void paintComponent(Graphics graphics) {

		Graphics2D g = (Graphics2D) graphics;
		super.paintComponent(g);
		// Diapason exterior
		g.setColor(new Color(120, 120, 120));
		// The fill spans 24 fret widths plus the left margin, and seven string gaps plus the top
		// margin, so the open-string dots left of X_OFFSET also sit on grey.
		g.fillRect(0, 0, 24 * guitarScalesUI.FRET_SIZE + guitarScalesUI.X_OFFSET,
				7 * guitarScalesUI.STRING_SEPARATION + guitarScalesUI.Y_OFFSET);

		// Puntos decorativos
		g.setColor(Color.black);
		g.fillOval(2 * guitarScalesUI.FRET_SIZE + guitarScalesUI.X_OFFSET + guitarScalesUI.FRET_SIZE / 2 - 2,
				guitarScalesUI.STRING_SEPARATION * 6 - guitarScalesUI.STRING_SEPARATION / 2 + guitarScalesUI.Y_OFFSET - 2, 5, 5);
		g.fillOval(4 * guitarScalesUI.FRET_SIZE + guitarScalesUI.X_OFFSET + guitarScalesUI.FRET_SIZE / 2 - 2,
				guitarScalesUI.STRING_SEPARATION * 6 - guitarScalesUI.STRING_SEPARATION / 2 + guitarScalesUI.Y_OFFSET - 2, 5, 5);
		g.fillOval(6 * guitarScalesUI.FRET_SIZE + guitarScalesUI.X_OFFSET + guitarScalesUI.FRET_SIZE / 2 - 2,
				guitarScalesUI.STRING_SEPARATION * 6 - guitarScalesUI.STRING_SEPARATION / 2 + guitarScalesUI.Y_OFFSET - 2, 5, 5);
		g.fillOval(8 * guitarScalesUI.FRET_SIZE + guitarScalesUI.X_OFFSET + guitarScalesUI.FRET_SIZE / 2 - 2,
				guitarScalesUI.STRING_SEPARATION * 6 - guitarScalesUI.STRING_SEPARATION / 2 + guitarScalesUI.Y_OFFSET - 2, 5, 5);
		// The 12th cell gets two dots, placed at one third and two thirds of its width.
		g.fillOval(11 * guitarScalesUI.FRET_SIZE + guitarScalesUI.X_OFFSET + guitarScalesUI.FRET_SIZE / 3 - 2,
				guitarScalesUI.STRING_SEPARATION * 6 - guitarScalesUI.STRING_SEPARATION / 2 + guitarScalesUI.Y_OFFSET - 2, 5, 5);
		g.fillOval(11 * guitarScalesUI.FRET_SIZE + guitarScalesUI.X_OFFSET + guitarScalesUI.FRET_SIZE / 3 * 2 - 2,
				guitarScalesUI.STRING_SEPARATION * 6 - guitarScalesUI.STRING_SEPARATION / 2 + guitarScalesUI.Y_OFFSET - 2, 5, 5);

		// Indicadores limites de mascara
		g.drawString(">", guitarScalesUI.sliderMaskMin.getValue() * guitarScalesUI.FRET_SIZE - guitarScalesUI.FRET_SIZE / 2 - guitarScalesUI.CIRCLE_SIZE / 2
				+ guitarScalesUI.X_OFFSET, 6 * guitarScalesUI.STRING_SEPARATION + guitarScalesUI.Y_OFFSET - guitarScalesUI.CIRCLE_SIZE / 2);
		g.drawString("<", guitarScalesUI.sliderMaskMax.getValue() * guitarScalesUI.FRET_SIZE - guitarScalesUI.FRET_SIZE / 2 - guitarScalesUI.CIRCLE_SIZE / 2
				+ guitarScalesUI.X_OFFSET, 6 * guitarScalesUI.STRING_SEPARATION + guitarScalesUI.Y_OFFSET - guitarScalesUI.CIRCLE_SIZE / 2);

		for (int c = 0; c < 6; c++) {
			// Integer division thickens the strings in pairs: c = 0 and 1 give width 1, c = 2 and
			// 3 give 2, and c = 4 and 5 give 3.
			g.setStroke(new BasicStroke((c + 2) / 2));
			g.drawLine(guitarScalesUI.X_OFFSET, c * guitarScalesUI.STRING_SEPARATION + guitarScalesUI.Y_OFFSET, 1000,
					c * guitarScalesUI.STRING_SEPARATION + guitarScalesUI.Y_OFFSET);

			g.setStroke(new BasicStroke(1));
			// The fret lines are redrawn on each string pass, and every pass draws the same lines.
			for (int t = 0; t < 24; t++) {

				g.drawLine(t * guitarScalesUI.FRET_SIZE + guitarScalesUI.X_OFFSET, guitarScalesUI.Y_OFFSET, t * guitarScalesUI.FRET_SIZE + guitarScalesUI.X_OFFSET,
						guitarScalesUI.Y_OFFSET + guitarScalesUI.STRING_SEPARATION * 5);
				// A value of -1 means nothing is shown at this fret. For example, a value of 2
				// with tonality 7 gives floorMod(-5, 12) = 7, which paints blue; floorMod keeps
				// grade in 0..11 even when the note is below the key.
				if (GuitarScalesUI.strings[c].frets[t] != -1) {
					g.setColor(new Color(30, 30, 30));
					// The scale degree: semitones above the key
					int grade = Math.floorMod(GuitarScalesUI.strings[c].frets[t] - GuitarScalesUI.tonality, 12);
					// Tonica
					if (grade == 0)
						g.setColor(Color.red);
					// Modalidad
					if (grade == 4)
						g.setColor(Color.orange);
					// Both thirds share orange, and any grade not listed keeps the dark grey set
					// above.
					if (grade == 3)
						g.setColor(Color.orange);
					// Dominante
					if (grade == 7)
						g.setColor(Color.blue);
					// Escala
					if (grade == 10)
						g.setColor(Color.magenta);
					if (grade == 11)
						g.setColor(Color.magenta);
					// Nota flashing
					if (grade == guitarScalesUI.flashNote && guitarScalesUI.flashNotes) {
						// Flashing white applies only inside the mask range, so masked frets keep
						// their degree colour.
						if (t >= guitarScalesUI.sliderMaskMin.getValue() && t <= guitarScalesUI.sliderMaskMax.getValue()) {
							g.setColor(Color.white);
						}
					}

					// Mascara
					if (t < guitarScalesUI.sliderMaskMin.getValue() || t > guitarScalesUI.sliderMaskMax.getValue()) {
						// This keeps the chosen RGB and replaces only the alpha. Color throws
						// IllegalArgumentException unless the opacity slider stays within 0..255.
						g.setColor(new Color(g.getColor().getRed(), g.getColor().getGreen(), g.getColor().getBlue(),
								guitarScalesUI.sliderMaskOpacity.getValue()));
					}

					// CUERDA VACIA
					if (t == 0) {
						// Open strings are drawn just left of the nut line at X_OFFSET and get no
						// name or degree label.
						g.fillOval(guitarScalesUI.X_OFFSET - guitarScalesUI.CIRCLE_SIZE - 5, c * guitarScalesUI.STRING_SEPARATION + guitarScalesUI.Y_OFFSET - guitarScalesUI.CIRCLE_SIZE / 2,
								guitarScalesUI.CIRCLE_SIZE, guitarScalesUI.CIRCLE_SIZE);
					} else {
						// A fretted note sits midway between fret lines t-1 and t.
						g.fillOval(t * guitarScalesUI.FRET_SIZE - guitarScalesUI.FRET_SIZE / 2 - guitarScalesUI.CIRCLE_SIZE / 2 + guitarScalesUI.X_OFFSET,
								c * guitarScalesUI.STRING_SEPARATION + guitarScalesUI.Y_OFFSET - guitarScalesUI.CIRCLE_SIZE / 2, guitarScalesUI.CIRCLE_SIZE, guitarScalesUI.CIRCLE_SIZE);

						// NOTE DISPLAY
						if (guitarScalesUI.showNotes) {
							g.setColor(Color.WHITE);
							// The mask test is repeated so that a dimmed dot gets equally dimmed
							// text.
							if (t < guitarScalesUI.sliderMaskMin.getValue() || t > guitarScalesUI.sliderMaskMax.getValue()) {
								g.setColor(new Color(g.getColor().getRed(), g.getColor().getGreen(), g.getColor().getBlue(),
										guitarScalesUI.sliderMaskOpacity.getValue()));
							}
							// The % 12 wraps values above 11 to a name; -1 never reaches this
							// point.
							g.drawString(guitarScalesUI.ordenDeNotas[GuitarScalesUI.strings[c].frets[t] % 12],
									t * guitarScalesUI.FRET_SIZE - guitarScalesUI.FRET_SIZE / 2 - guitarScalesUI.CIRCLE_SIZE / 4 + guitarScalesUI.X_OFFSET,
									c * guitarScalesUI.STRING_SEPARATION + guitarScalesUI.Y_OFFSET + guitarScalesUI.CIRCLE_SIZE / 2);
						}

						// SCALE DEGREE DISPLAY
						if (guitarScalesUI.showGrades) {
							g.setColor(Color.WHITE);
							if (t < guitarScalesUI.sliderMaskMin.getValue() || t > guitarScalesUI.sliderMaskMax.getValue()) {
								g.setColor(new Color(g.getColor().getRed(), g.getColor().getGreen(), g.getColor().getBlue(),
										guitarScalesUI.sliderMaskOpacity.getValue()));
							}
							// grade is already within 0..11, so it indexes grades directly. It is
							// drawn at the same spot as the note name, so the two labels overlap
							// when both flags are on.
							g.drawString(guitarScalesUI.grades[grade],
									t * guitarScalesUI.FRET_SIZE - guitarScalesUI.FRET_SIZE / 2 - guitarScalesUI.CIRCLE_SIZE / 4 + guitarScalesUI.X_OFFSET,
									c * guitarScalesUI.STRING_SEPARATION + guitarScalesUI.Y_OFFSET + guitarScalesUI.CIRCLE_SIZE / 2);
						}
					}

					if (GuitarScalesUI.flagFingered) {
						// The overlay sits inside the note loop, so it is drawn again for every
						// shown note. The selected chord's fingers array needs at least four
						// entries.
						if (GuitarScalesUI.fingeredList[guitarScalesUI.comboFingeredChord.getSelectedIndex()].fingers != null)// Si
																				// encontro
																				// el
																				// acorde
							for (int i = 0; i < 4; i++) {// Recorre dedos
								// A stringStart of 0 skips the finger. Strings count from 1, so
								// stringStart - 1 is the row of the note grid.
								if (GuitarScalesUI.fingeredList[guitarScalesUI.comboFingeredChord.getSelectedIndex()].fingers[i].stringStart != 0) {
									g.setColor(Color.GREEN);
									g.fillOval(
											GuitarScalesUI.fingeredList[guitarScalesUI.comboFingeredChord.getSelectedIndex()].fingers[i].fret
													* guitarScalesUI.FRET_SIZE - guitarScalesUI.FRET_SIZE / 2 - guitarScalesUI.CIRCLE_SIZE / 2 + guitarScalesUI.X_OFFSET,
											(GuitarScalesUI.fingeredList[guitarScalesUI.comboFingeredChord.getSelectedIndex()].fingers[i].stringStart
													- 1)
													* guitarScalesUI.STRING_SEPARATION
													+ guitarScalesUI.Y_OFFSET - guitarScalesUI.CIRCLE_SIZE / 2, guitarScalesUI.CIRCLE_SIZE,
											guitarScalesUI.CIRCLE_SIZE);
								}
							}// Fin recorre dedos
					}// Fin flagFingered
					// Black is restored so the next fret line and string are not drawn in the note
					// colour.
					g.setColor(Color.black);
				}

			}
		}
	}

	public int fretPosition(int fret) {
		float length = 400;
		// This maps a fret to x on a 400-pixel scale, halving the remaining length every 12 frets.
		// For example, fret 12 gives X_OFFSET + 400 - 200 = X_OFFSET + 200, and fret 24 gives
		// X_OFFSET + 300. The cast truncates toward zero.
		float position = (float) (guitarScalesUI.X_OFFSET + length - length / Math.pow(2, fret / 12.0));
		return (int) (position);
	}
}
