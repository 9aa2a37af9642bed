/*
 * Sets up sample data and the main window; the scales and strings made here stay local to testRun,
 * and closing the frame ends the program.
 */
package resources;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * main calls testRun, which builds the program's window holding GuitarScalesUI.
 */
public class TestRun extends JFrame {
	public String[] ordenDeNotas = new String[] { "C ", "C#", "D ", "D#", "E ",
			"F ", "F#", "G ", "G#", "A ", "A#", "B " };

	public static void main(String[] args) {
		TestRun myWindow = new TestRun();
		myWindow.testRun();
	}

	public void testRun() {
		// This must run before any Escala is built because the constructor reads the multiplier; a
		// value of 1 makes each step read the next digit in order.
		Escala.setExeMultiplier(1);
		Escala escala1 = new Escala("Mayor", "2212221");
		Escala escala2 = new Escala("Menor", "2122212");

		// Seteo
		int tonality = 7;
		System.out.println("1");
		Cuerda[] cuerdas = new Cuerda[7];
		cuerdas[0] = new Cuerda(4, "1st");
		cuerdas[1] = new Cuerda(11, "2nd");
		cuerdas[2] = new Cuerda(7, "3rd");
		cuerdas[3] = new Cuerda(2, "4th");
		cuerdas[4] = new Cuerda(9, "5th");
		cuerdas[5] = new Cuerda(4, "6th");

		for (int t = 0; t < 6; t++) {
			// Tonality 7 is G in ordenDeNotas, and each of the six strings is computed against the
			// major scale.
			cuerdas[t].calculate(escala1, tonality);
		}

		System.out.println("2");
		JFrame myFrame = new JFrame();
		myFrame.setSize(1000, 700);
		GuitarScalesUI guitarScalesUI = new GuitarScalesUI();
		guitarScalesUI.setSize(new Dimension(1000, 300));
		guitarScalesUI.setVisible(true);

		// Inclusion de componentes
		JTextField text = new JTextField();
		JButton button = new JButton();

		BorderLayout layout = new BorderLayout();
		myFrame.setLayout(layout);
		button.setVisible(true);
		myFrame.getContentPane().add(button, BorderLayout.PAGE_START);
		// Both components go to PAGE_START, and BorderLayout keeps only the last component added
		// to a region, so the text field takes that spot.
		myFrame.getContentPane().add(text, BorderLayout.PAGE_START);
		myFrame.getContentPane().add(guitarScalesUI, BorderLayout.CENTER);
		myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		System.out.println("3");
		myFrame.setVisible(true);
		// This is called after setVisible because focus can only go to a displayable component.
		guitarScalesUI.requestFocus();
	}

	public void actionPerformed(ActionEvent e) {
	}

}
