/*
 * Builds the guitar-scale window: two scales, six strings in standard tuning and a row of controls
 * beneath the Diapason, which is given this panel. Key and scale changes go through
 * calculateStrings, which refills every Cuerda and repaints. The mask sliders, check boxes, chord
 * combo and flash timer only change a field or slider value and repaint.
 */
package resources;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.function.Consumer;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;

/**
 * Panel holding the Diapason and the controls that choose what it paints: key, scale, fret mask,
 * note names, degrees, flashing notes and a chord fingering.
 */
public class GuitarScalesUI extends JPanel {
	static final int FRET_SIZE = 40;
	static final int CIRCLE_SIZE = 20;
	static final int X_OFFSET = 30;
	static final int STRING_SEPARATION = 25;
	static final int Y_OFFSET = 20;

	/**
	 * Open notes from the 1st string down, E B G D A E; being static, the computed frets are
	 * shared by every panel.
	 */
	static Cuerda[] strings = { new Cuerda(4, "1st"), new Cuerda(11, "2nd"), new Cuerda(7, "3rd"), new Cuerda(2, "4th"),
			new Cuerda(9, "5th"), new Cuerda(4, "6th") };
	static int tonality;
	String[] ordenDeNotas = new String[] { "C ", "C#", "D ", "D#", "E ", "F ", "F#", "G ", "G#", "A ", "A#", "B " };
	String[] grades = { "1", "b2", "2", "b3", "3", "4", "b5", "5", "b6", "6", "b7", "7" };

	// Open-chord fingerings: string (1..6) and fret of each finger, index to little finger
	static boolean flagFingered;
	/**
	 * Pairs are read in order: C presses string 2 fret 1, string 4 fret 2 and string 5 fret 3,
	 * with 0, 0 for the unused little finger.
	 */
	static FingeredChord[] fingeredList = { new FingeredChord("C", 2, 1, 4, 2, 5, 3, 0, 0),
			new FingeredChord("D", 3, 2, 1, 2, 2, 3, 0, 0), new FingeredChord("E", 3, 1, 5, 2, 4, 2, 0, 0),
			new FingeredChord("G", 5, 2, 6, 3, 1, 3, 0, 0), new FingeredChord("A", 4, 2, 3, 2, 2, 2, 0, 0),
			new FingeredChord("Am", 2, 1, 4, 2, 3, 2, 0, 0), new FingeredChord("Em", 5, 2, 4, 2, 0, 0, 0, 0),
			new FingeredChord("Dm", 1, 1, 3, 2, 2, 3, 0, 0) };

	boolean showNotes;
	boolean showGrades;
	boolean flashNotes;
	int flashNote;
	int flashStep;

	Escala[] escalas;
	JComboBox<String> comboKey = new JComboBox<>(ordenDeNotas);
	JComboBox<String> comboScale = new JComboBox<>();
	JSlider sliderMaskMin = new JSlider(0, 23, 0);
	JSlider sliderMaskMax = new JSlider(0, 23, 23);
	JSlider sliderMaskOpacity = new JSlider(0, 255, 64);
	JComboBox<FingeredChord> comboFingeredChord = new JComboBox<>(fingeredList);
	JCheckBox checkNotes, checkGrades, checkFlash, checkFingered;
	Diapason diapason = new Diapason(this);
	JPanel controls = new JPanel();

	// Moves the flashing note to the next step of the chosen scale
	Timer flashTimer = new Timer(500, e -> {
		Escala escala = escalas[comboScale.getSelectedIndex()];
		// Wraps over the literal's length, seven for both scales, so the steps run 1 to 6 then 0
		// and the octave in pattern[7] is never flashed.
		flashStep = (flashStep + 1) % escala.literal.length();
		// An interval above the key, not a note: step 4 of Mayor gives 7, the fifth.
		flashNote = escala.pattern[flashStep] % 12;
		diapason.repaint();
	});

	public GuitarScalesUI() {
		Escala.setExeMultiplier(1);
		escalas = new Escala[] { new Escala("Mayor", "2212221"), new Escala("Menor", "2122212") };
		for (Escala escala : escalas)
			comboScale.addItem(escala.scaleName);
		// Set before any listener exists, so no event fires and the strings are filled by the
		// explicit call below; tonality is static, so a new panel opens on the last chosen key.
		comboKey.setSelectedIndex(tonality);
		// Runs after the scale combo is filled, since addItem on an empty combo selects its first
		// item and the index is -1 before that.
		calculateStrings();

		comboKey.addActionListener(e -> {
			tonality = comboKey.getSelectedIndex();
			calculateStrings();
		});
		comboScale.addActionListener(e -> calculateStrings());
		comboFingeredChord.addActionListener(e -> diapason.repaint());
		// Mask sliders only repaint; the computed frets stay as they are and the mask acts when
		// painting.
		for (JSlider slider : new JSlider[] { sliderMaskMin, sliderMaskMax, sliderMaskOpacity }) {
			slider.addChangeListener(e -> diapason.repaint());
			slider.setPreferredSize(new Dimension(120, slider.getPreferredSize().height));
		}

		controls.add(comboKey);
		controls.add(comboScale);
		controls.add(new JLabel("Mask"));
		controls.add(sliderMaskMin);
		controls.add(sliderMaskMax);
		controls.add(new JLabel("Opacity"));
		controls.add(sliderMaskOpacity);
		checkNotes = addCheckBox("Notes", on -> showNotes = on);
		checkGrades = addCheckBox("Grades", on -> showGrades = on);
		checkFlash = addCheckBox("Flash", on -> {
			flashNotes = on;
			if (on)
				flashTimer.start();
			else
				flashTimer.stop();
		});
		checkFingered = addCheckBox("Chord", on -> flagFingered = on);
		controls.add(comboFingeredChord);

		setLayout(new BorderLayout());
		add(diapason, BorderLayout.CENTER);
		add(controls, BorderLayout.PAGE_END);
	}

	/** Recalculates the six strings for the chosen scale and key, and repaints. */
	void calculateStrings() {
		for (Cuerda cuerda : strings)
			cuerda.calculate(escalas[comboScale.getSelectedIndex()], tonality);
		diapason.repaint();
	}

	private JCheckBox addCheckBox(String label, Consumer<Boolean> setter) {
		JCheckBox check = new JCheckBox(label);
		// The flag is set before the repaint so the painting sees the new state.
		check.addActionListener(e -> {
			setter.accept(check.isSelected());
			diapason.repaint();
		});
		controls.add(check);
		return check;
	}
}
