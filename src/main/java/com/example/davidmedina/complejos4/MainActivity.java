/*
 * Computes the n complex n-th roots of the number a + bi typed into three fields and appends each
 * root as a new line of text to an output label. The activity binds its three inputs and the label
 * in onCreate, and both calcular and limpiar read those fields, so they rely on onCreate having
 * run first. calcular parses the inputs, takes the modulus r, and picks the argument theta from
 * the signs of a and b. Then, for each index i, it appends r^(1/n) at angle (2πi + theta)/n.
 * Results accumulate across calls until limpiar clears the inputs and the label.
 */
package com.example.davidmedina.complejos4;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

    /**
     * Input fields for the root degree n and for the real and imaginary parts of the number.
     */
    private EditText n1, re1, im1;
    private TextView etiqueta1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        n1 = findViewById(R.id.ene);
        re1 = findViewById(R.id.a);
        im1 = findViewById(R.id.b);
        etiqueta1 = findViewById(R.id.textView5);
    }


    /**
     * The View parameter is never read, and every branch appends to what the label already shows.
     */
    public void calcular(View view) {
        double n, a, b, theta, r, res1, res2, res3, res4;
        // An empty or non-numeric field, or a decimal n, shows a message and appends nothing. n is
        // widened to double. For n <= 0 no loop runs and nothing is shown.
        try {
            n = Integer.parseInt(n1.getText().toString());
            a = Double.parseDouble(re1.getText().toString());
            b = Double.parseDouble(im1.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Datos incorrectos", Toast.LENGTH_SHORT).show();
            return;
        }
        // Modulus of a + bi; for a=1, b=1 it gives √2 ≈ 1.414.
        r = Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));

        // The sign tests across this chain cannot overlap, so at most one loop runs; a = 0 with b
        // = 0 matches none and appends nothing.
        if (a > 0 && b > 0) {
            // In the first quadrant atan(b/a) already lies in (0, π/2). For a=1, b=1 it gives π/4.
            theta = Math.atan(b / a);
            // Because n is a double, i runs from 0 to n−1, which gives exactly n roots.
            for (int i = 0; i <= n - 1; i++) {
                // 1 / n is floating-point division because n is a double. For a=1, b=1, n=2 this
                // is √2^0.5 = 2^(1/4) ≈ 1.189.
                res1 = Math.pow(r, 1 / n);
                res2 = (2 * Math.PI * i + theta);
                // Worked with a=1, b=1, n=2: i=0 gives π/8, so the root is about 1.099+0.455i. i=1
                // gives 9π/8, so the root is about −1.099−0.455i.
                res2 = res2 / n;
                res3 = res1 * Math.sin(res2);
                res4 = res1 * Math.cos(res2);
                // A negative imaginary part carries its own minus sign, so "+" is only inserted
                // for non-negative values.
                if (res3 < 0) {
                    etiqueta1.append("\n" + res4 + res3 + "i");
                } else {
                    etiqueta1.append("\n" + res4 + "+" + res3 + "i");
                }
            }
        } else if (a < 0 && b > 0) {
            // The second-quadrant angle is built from the positive ratio b/(−a), which keeps theta
            // in (π/2, π).
            theta = Math.PI - Math.atan(b / (-a));
            for (int i = 0; i <= n - 1; i++) {
                res1 = Math.pow(r, 1 / n);
                res2 = (2 * Math.PI * i + theta);
                res2 = res2 / n;
                res3 = res1 * Math.sin(res2);
                res4 = res1 * Math.cos(res2);
                if (res3 < 0) {
                    etiqueta1.append("\n" + res4 + res3 + "i");
                } else {
                    etiqueta1.append("\n" + res4 + "+" + res3 + "i");
                }
            }
        }

        if (a < 0 && b < 0) {
            // Both negated parts are positive, so theta lands in (π, 3π/2).
            theta = Math.PI + Math.atan((-b) / (-a));
            for (int i = 0; i <= n - 1; i++) {
                res1 = Math.pow(r, 1 / n);
                res2 = (2 * Math.PI * i + theta);
                res2 = res2 / n;
                res3 = res1 * Math.sin(res2);
                res4 = res1 * Math.cos(res2);
                if (res3 < 0) {
                    etiqueta1.append("\n" + res4 + res3 + "i");
                } else {
                    etiqueta1.append("\n" + res4 + "+" + res3 + "i");
                }
            }
        }

        if (a > 0 && b < 0) {
            // Subtracting from 2π keeps the fourth-quadrant angle in (3π/2, 2π), so theta always
            // stays within [0, 2π).
            theta = 2 * Math.PI - Math.atan((-b) / a);
            for (int i = 0; i <= n - 1; i++) {
                res1 = Math.pow(r, 1 / n);
                res2 = (2 * Math.PI * i + theta);
                res2 = res2 / n;
                res3 = res1 * Math.sin(res2);
                res4 = res1 * Math.cos(res2);
                if (res3 < 0) {
                    etiqueta1.append("\n" + res4 + res3 + "i");
                } else {
                    etiqueta1.append("\n" + res4 + "+" + res3 + "i");
                }
            }
        }
        if (a == 0 && b > 0) {
            // On the axes atan is skipped and theta is set directly.
            theta = Math.PI / 2;
            for (int i = 0; i <= n - 1; i++) {
                res1 = Math.pow(r, 1 / n);
                res2 = (2 * Math.PI * i + theta);
                res2 = res2 / n;
                res3 = res1 * Math.sin(res2);
                res4 = res1 * Math.cos(res2);
                if (res3 < 0) {
                    etiqueta1.append("\n" + res4 + res3 + "i");
                } else {
                    etiqueta1.append("\n" + res4 + "+" + res3 + "i");
                }
            }
        }
        if (a == 0 && b < 0) {
            theta = 3 * Math.PI / 2;
            for (int i = 0; i <= n - 1; i++) {
                res1 = Math.pow(r, 1 / n);
                res2 = (2 * Math.PI * i + theta);
                res2 = res2 / n;
                res3 = res1 * Math.sin(res2);
                res4 = res1 * Math.cos(res2);
                if (res3 < 0) {
                    etiqueta1.append("\n" + res4 + res3 + "i");
                } else {
                    etiqueta1.append("\n" + res4 + "+" + res3 + "i");
                }
            }
        }
        if (a > 0 && b == 0) {
            theta = 0;
            for (int i = 0; i <= n - 1; i++) {
                res1 = Math.pow(r, 1 / n);
                res2 = (2 * Math.PI * i + theta);
                res2 = res2 / n;
                res3 = res1 * Math.sin(res2);
                res4 = res1 * Math.cos(res2);
                if (res3 < 0) {
                    etiqueta1.append("\n" + res4 + res3 + "i");
                } else {
                    etiqueta1.append("\n" + res4 + "+" + res3 + "i");
                }
            }
        }
        if (a < 0 && b == 0) {
            theta = Math.PI;
            for (int i = 0; i <= n - 1; i++) {
                res1 = Math.pow(r, 1 / n);
                res2 = (2 * Math.PI * i + theta);
                res2 = res2 / n;
                res3 = res1 * Math.sin(res2);
                res4 = res1 * Math.cos(res2);
                if (res3 < 0) {
                    etiqueta1.append("\n" + res4 + res3 + "i");
                } else {
                    etiqueta1.append("\n" + res4 + "+" + res3 + "i");
                }
            }
        }
    }
    /**
     * Empties all three inputs and the label, so the next calcular starts with no earlier roots
     * shown.
     */
    public void limpiar(View v) {
        n1.getText().clear();
        re1.getText().clear();
        im1.getText().clear();
        etiqueta1.setText(null);
    }
}
