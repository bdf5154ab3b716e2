/*
 * Robolectric tests drive MainActivity through three input fields and two buttons, which are found
 * by their labels, then check the text that builds up in the result view and the toast shown on
 * bad input. A fresh activity is built before each test. calcular fills the fields, clicks
 * Calcular and splits the result text into lines, and parse turns one root line back into numbers.
 * Several tests depend on Calcular appending to the result rather than replacing it, and on
 * Limpiar clearing both the fields and the result.
 */
package com.example.davidmedina.complejos4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private TextView result;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the lookup below.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        result = activity.findViewById(R.id.textView5);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private Button button(String word) {
        // Buttons are searched only among the siblings of the result view, so they must share its
        // parent; an unknown label fails the test.
        ViewGroup screen = (ViewGroup) result.getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            View child = screen.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(word)) {
                return (Button) child;
            }
        }
        throw new AssertionError("no button " + word);
    }

    private String[] calcular(String n, String a, String b) {
        field(R.id.ene).setText(n);
        field(R.id.a).setText(a);
        field(R.id.b).setText(b);
        button("Calcular").performClick();
        // The limit of -1 keeps trailing empty strings, so line counts stay exact; an empty result
        // gives one empty element, which zeroAndNZeroAppendNothing counts on.
        return result.getText().toString().split("\n", -1);
    }

    private void assertScreenEmpty() {
        assertEquals("", field(R.id.ene).getText().toString());
        assertEquals("", field(R.id.a).getText().toString());
        assertEquals("", field(R.id.b).getText().toString());
        assertEquals("", result.getText().toString());
    }

    /** Real and imaginary parts of a line such as "1.0E-16-2.0i". */
    private static double[] parse(String root) {
        // Scans back from the end to the last sign not preceded by 'E', so an exponent stays in
        // the real part: for "1.0E-16-2.0i" the split lands on the '-' before "2.0i", giving
        // 1.0E-16 and -2.0.
        int split = root.length() - 1;
        while (!((root.charAt(split) == '+' || root.charAt(split) == '-') && root.charAt(split - 1) != 'E')) {
            split--;
        }
        return new double[] {Double.parseDouble(root.substring(0, split)),
                Double.parseDouble(root.substring(split).replace("+", "").replace("i", ""))};
    }

    @Test
    public void startsWithItsScreen() {
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertScreenEmpty();
        assertTrue(button("Calcular").isEnabled() && button("Limpiar").isEnabled());
    }

    @Test
    public void calcularListsTheRoots() {
        String[] lines = calcular("2", "-4", "0");
        assertEquals(3, lines.length);
        assertEquals("", lines[0]);
        // The roots of -4 for n = 2 are ±2i; the real part is only required to be near zero
        // because it can print as a tiny nonzero value.
        assertTrue(lines[1], lines[1].endsWith("+2.0i") && Math.abs(parse(lines[1])[0]) < 1e-9);
        assertTrue(lines[2], lines[2].endsWith("-2.0i") && Math.abs(parse(lines[2])[0]) < 1e-9);
        // A non-integer n or an empty field must leave the result text exactly as it was, so
        // nothing is appended.
        assertArrayEquals(lines, calcular("2.5", "-4", "0"));
        assertArrayEquals(lines, calcular("2", "", "0"));
        assertEquals("Datos incorrectos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void limpiarEmptiesFieldsAndResult() {
        calcular("3", "1", "1");
        button("Limpiar").performClick();
        assertScreenEmpty();
    }

    @Test
    public void everyBranchGivesNRootsWhosePowerIsAPlusBi() {
        // The cases cover all four quadrants and both directions on each axis.
        double[][] cases = {{3, 4}, {-3, 4}, {-3, -4}, {3, -4}, {0, 5}, {0, -5}, {5, 0}, {-5, 0}};
        for (double[] c : cases) {
            // Clearing first is needed because Calcular appends; n = 3 then yields a leading empty
            // line plus three roots.
            button("Limpiar").performClick();
            String[] lines = calcular("3", "" + c[0], "" + c[1]);
            assertEquals(4, lines.length);
            for (int k = 1; k < lines.length; k++) {
                double[] z = parse(lines[k]);
                double re = 1, im = 0;
                // Raises z to the third power by complex multiplication; t holds the new real part
                // so that im is computed from the old re.
                for (int p = 0; p < 3; p++) {
                    double t = re * z[0] - im * z[1];
                    im = re * z[1] + im * z[0];
                    re = t;
                }
                assertEquals(lines[k], c[0], re, 1e-9);
                assertEquals(lines[k], c[1], im, 1e-9);
            }
        }
    }

    @Test
    public void zeroAndNZeroAppendNothing() {
        // Both a = b = 0 and n = 0 leave the text empty, and splitting an empty string gives one
        // element.
        assertEquals(1, calcular("4", "0", "0").length);
        assertEquals("", result.getText().toString());
        assertEquals(1, calcular("0", "1", "1").length);
        assertEquals("", result.getText().toString());
    }

    @Test
    public void secondCalcularAppendsAfterTheFirst() {
        String[] first = calcular("2", "-4", "0");
        String[] both = calcular("3", "1", "1");
        // The second click adds exactly n = 3 lines, and the earlier output must remain unchanged
        // as a prefix.
        assertEquals(first.length + 3, both.length);
        for (int k = 0; k < first.length; k++) {
            assertEquals(first[k], both[k]);
        }
    }
}
