/*
 * Builds a scale from a string of step digits and stores in pattern the running semitone offsets
 * of its first 20 notes; exeMultiplier picks which digit each step reads.
 */
package resources;

public class Escala {
	public String scaleName;
	public String literal;

	int[] pattern = new int[21];
	static int exeMultiplier;

	Escala (String name, String literal) {
		scaleName = name;
		this.literal = literal;
		int sum = 0;
		for (int g = 0; g < 20; g++) {
			pattern[g] = sum;
			// With multiplier 1, "2212221" yields 0, 2, 4, 5, 7, 9, 11, 12 and so on.
			sum += Integer.parseInt(String.valueOf(this.literal.charAt((g
					* exeMultiplier % literal.length()))))
					% this.literal.length();

		}
	}

	static void setExeMultiplier(int multiplier) {
		Escala.exeMultiplier = multiplier;
	}

	void printChars() {
		for (int g = 0; g < 20; g++) {
			System.out.print(pattern[g] + ":");
		}
		System.out.println();
	}
}
