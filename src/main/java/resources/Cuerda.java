/*
 * Marks which of the 24 frets on one string sound a scale note, storing the unwrapped note number
 * there or -1.
 */
package resources;

/**
 * One string: its open note (C=0 ... B=11) and, for each of frets 0..23, the note played there
 * when it belongs to the scale, else -1.
 */
public class Cuerda {
	int openNote;
	String name;
	int[] frets = new int[24];

	Cuerda(int openNote, String name) {
		this.openNote = openNote;
		this.name = name;
	}

	void calculate(Escala escala, int tonality) {
		for (int t = 0; t < 24; t++) {
			int note = openNote + t;
			frets[t] = -1;
			for (int step : escala.pattern) {
				// floorMod keeps negative differences in 0..11: E (4) in G (7) gives 9, not -3.
				if (Math.floorMod(note - tonality, 12) == step % 12)
					frets[t] = note;
			}
		}
	}
}
