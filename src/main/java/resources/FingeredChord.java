/*
 * Builds a named fingering from consecutive string and fret pairs, one Finger per finger; toString
 * supplies the name a combo box shows.
 */
package resources;

/**
 * A chord fingering: its name and its four fingers, index to little finger.
 */
public class FingeredChord {
	String name;
	Finger[] fingers = new Finger[4];

	/** stringsAndFrets holds a string and a fret for each of the four fingers. */
	FingeredChord(String name, int... stringsAndFrets) {
		this.name = name;
		for (int i = 0; i < 4; i++)
			fingers[i] = new Finger(stringsAndFrets[2 * i], stringsAndFrets[2 * i + 1]);
	}

	public String toString() {
		return name;
	}
}
