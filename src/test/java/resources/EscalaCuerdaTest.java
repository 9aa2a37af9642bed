/*
 * Checks Escala's running-sum pattern and its printed form, and Cuerda's choice of scale notes in
 * a key.
 */
package resources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class EscalaCuerdaTest {
	@Test
	public void patternHoldsRunningSumsAndPrintsThem() {
		Escala.setExeMultiplier(1);
		Escala mayor = new Escala("Mayor", "2212221");
		assertArrayEquals(new int[] { 0, 2, 4, 5, 7, 9, 11, 12 }, Arrays.copyOf(mayor.pattern, 8));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			mayor.printChars();
		} finally {
			System.setOut(out);
		}
		assertEquals("0:2:4:5:7:9:11:12:", printed.toString().substring(0, 18));
	}

	@Test
	public void stringKeepsScaleNotesOfItsKey() {
		Escala.setExeMultiplier(1);
		Cuerda cuerda = new Cuerda(4, "1st");
		cuerda.calculate(new Escala("Mayor", "2212221"), 7);
		// Open E in G major: fret 1 is F (5), outside the scale; fret 2 is F# (6), step 11 above
		// G.
		assertArrayEquals(new int[] { 4, -1, 6, 7, -1, 9, -1, 11, 12, -1, 14, -1, 16 }, Arrays.copyOf(cuerda.frets, 13));
		// Notes are not wrapped: fret 22 holds 4 + 22 = 26, and (26 - 7) mod 12 = 7, the fifth.
		assertEquals(26, cuerda.frets[22]);
	}
}
