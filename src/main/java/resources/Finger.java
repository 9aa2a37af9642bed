/*
 * Holds one finger's place in a chord fingering: a string number and a fret.
 */
package resources;

/**
 * One finger of a chord: its string (1..6, 1st at the top; 0 for an unused finger) and fret.
 */
public class Finger {
	int stringStart;
	int fret;

	Finger(int stringStart, int fret) {
		this.stringStart = stringStart;
		this.fret = fret;
	}
}
