/*
 * Computes creatinine clearance from age, weight and serum creatinine on a single portrait screen,
 * and maps the rounded result to a chronic kidney disease stage shown in three text views.
 * onCreate binds the input fields, the unit and sex radio buttons and the result views to fields,
 * loads a banner ad, and installs a click listener on the calculate button. That listener
 * validates the input with sinNumero, then picks one of eight branches by sex, weight unit and
 * creatinine unit, and writes the value and the stage. The options menu opens two informational
 * dialogs or a store page. onBackPressed uses the shared backpress counter so that a second back
 * press within three seconds closes the activity.
 */
package ixtavik.com.acrcalcutator;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;

/**
 * All state lives in the view fields below plus the back-press counter; every calculation reads
 * the inputs afresh from the views, so nothing is carried over from one click to the next.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Text inputs for age, weight and creatinine. Their text is parsed with Double.parseDouble on
     * every click and is never stored in numeric form between clicks.
     */
    EditText edad, peso, creatinina;
    /**
     * Sex picks the multiplier (1.23 for hombre, 1.04 for mujer), kg or lb picks whether weight is
     * converted, and mol or mg picks whether creatinine is used as entered or multiplied by 88.4.
     * A result appears only when one button of each pair is checked.
     */
    RadioButton hombre, mujer, kg, lb, mol, mg;
    Button calcular;
    /**
     * criterio shows the rounded clearance, texto and unid show its label and unit, and titulo,
     * grado and descripcion show the stage. criterio is also read back as the number that gets
     * staged.
     */
    TextView criterio,
            unid,
            titulo,
            grado,
            descripcion,
            texto;
    /**
     * Back presses seen recently. It is raised on each press and set back to 0 by a Runnable
     * posted three seconds after each press, so it only reaches 2 when two presses come close
     * together.
     */
    private int backpress=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so the activity is set up before the layout is inflated
        // and the views are looked up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The screen is held in portrait whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The Mobile Ads SDK is initialized with the app ID before the banner below requests its
        // first ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = this.findViewById(R.id.adView);
        // The builder only adds a request agent tag; the banner itself, its size and its ad unit
        // come from the layout view found above.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Views are looked up only after setContentView, because findViewById searches the
        // inflated layout and finds nothing before it exists.
        edad = findViewById(R.id.editText1);
        peso = findViewById(R.id.editText2);
        creatinina = findViewById(R.id.editText3);
        // The layout ids do not follow the field names (hombre is radioButton2, mujer is
        // radioButton, kg is radioButton4), so check the layout before moving or renaming any of
        // them.
        hombre = findViewById(R.id.radioButton2);
        mujer = findViewById(R.id.radioButton);
        kg = findViewById(R.id.radioButton4);
        lb = findViewById(R.id.radioButton3);
        mol = findViewById(R.id.radioButton6);
        mg = findViewById(R.id.radioButton5);
        calcular = findViewById(R.id.button2);
        // criterio is textView14 and its label texto is textView16; the stage views titulo, grado
        // and descripcion come from textView17, textView18 and textView21.
        criterio = findViewById(R.id.textView14);
        texto = findViewById(R.id.textView16);
        unid=findViewById(R.id.textView20);
        titulo=findViewById(R.id.textView17);
        grado=findViewById(R.id.textView18);
        descripcion=findViewById(R.id.textView21);

        // The listener is attached before the toolbar becomes the action bar; the two steps do not
        // depend on each other. When validation fails, only a Snackbar appears and every result
        // view keeps the text of the last successful calculation.
        calcular.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The fields are checked in order: age, weight, creatinine. Only the first one that
                // is empty or not a number (or a creatinine of 0, which would divide by zero) is
                // reported, and no calculation runs until all three hold numbers.
                if (sinNumero(edad.getText().toString())) {
                    // The Snackbar is anchored on the view with id content, which is looked up
                    // again on every failed click.
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.content), "Introduzca su edad", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (sinNumero(peso.getText().toString())) {
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.content), "Introduzca su peso", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (sinNumero(creatinina.getText().toString()) || Double.parseDouble(creatinina.getText().toString()) == 0) {
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.content), "Introduzca el valor de creatinina", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    // Age is parsed once for every branch. Weight and creatinine are parsed only
                    // inside the branch that matches their unit. The checks above have made sure
                    // that each of them parses.
                    double edad1 = Double.parseDouble(edad.getText().toString());
                    // Sex is tested with two separate ifs, and the weight and creatinine units are
                    // tested the same way. If no button of a pair is checked, no branch runs and
                    // the screen does not change.
                    if (hombre.isChecked()) {
                        // Male multiplier in clearance = (140 - age) × constant × weight in kg /
                        // creatinine, where the creatinine is used as entered in this branch.
                        double constante = 1.23;
                        if (kg.isChecked()) {
                            double peso1 = Double.parseDouble(peso.getText().toString());
                            if (mol.isChecked()) {
                                double creatinina1 = Double.parseDouble(creatinina.getText().toString());
                                // Worked example: age 60, 70 kg, creatinine 80 gives (140 - 60) ×
                                // 1.23 × 70 / 80 = 6888 / 80 = 86.1.
                                double acr = (((140 - edad1) * constante * peso1) / (creatinina1));
                                //numero sin coma en formato cadena.
                                DecimalFormat form = new DecimalFormat("0");
                                //numero sin coma para comparar con el texto.
                                criterio.setText(form.format(acr));
                                // The 86.1 from the example was written to criterio as "86" by the
                                // "0" pattern. DecimalFormat rounds half to even by default, so
                                // 86.5 would show as 86 and 87.5 as 88.
                                texto.setText("Su Valor de ACr es: ");
                                unid.setText(" ml/min");
                                // The stage comes from the whole number read back from criterio,
                                // not from acr. So 89.6 becomes 90 and lands in Grado I, and
                                // because only whole numbers reach the tests below, the bounds
                                // 60–89, 45–59 and so on leave no gaps between them.
                                double acrentero = Double.parseDouble(criterio.getText().toString());
                                // The six tests are independent ifs over disjoint ranges that
                                // cover every whole number, so exactly one of them sets the three
                                // stage views. The example's 86 matches only the 60–89 test and
                                // gives Grado II.
                                if (acrentero >= 90) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado I");
                                    descripcion.setText("Daño renal con índice de filtración glomerular normal.");
                                }

                                // Upper bounds are inclusive: 89 is Grado II, and 90 was already
                                // taken by the test above.
                                if (acrentero >= 60 && acrentero <= 89) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado II");
                                    descripcion.setText("Leve");
                                }

                                // 45 through 59 gives Grado IIIa; 59 is the last value before
                                // Grado II starts at 60.
                                if (acrentero >= 45 && acrentero <= 59) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIa");
                                    descripcion.setText("Leve-Moderado");
                                }
                                // 30 through 44 gives Grado IIIb; the split at 45 divides grade
                                // III into two rows.
                                if (acrentero >= 30 && acrentero <= 44) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIb");
                                    descripcion.setText("Moderado-Grave");
                                }
                                // 15 through 29 gives Grado IV.
                                if (acrentero >= 15 && acrentero <= 29) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IV");
                                    descripcion.setText("Severo");
                                }
                                // Everything below 15 lands here, including zero and negative
                                // results, and a negative result occurs whenever the age is above
                                // 140.
                                if (acrentero < 15) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado V");
                                    descripcion.setText("Insuficiencia Renal");
                                }
                            }
                            // Creatinine entered in mg/dL follows the same formatting and staging
                            // as the block above; only the divisor changes.
                            if (mg.isChecked()) {
                                double creatinina1 = Double.parseDouble(creatinina.getText().toString());
                                // In the mg/dL unit the entered creatinine is turned into µmol/L
                                // (1 mg/dL = 88.4 µmol/L) before the same formula is applied.
                                double cre = creatinina1 * 88.4;
                                // Worked example: age 60, 70 kg, creatinine 1.0 mg/dL becomes
                                // 88.4, and 6888 / 88.4 = 77.9, shown as 78 and staged Grado II.
                                double acr = (((140 - edad1) * constante * peso1) / (cre));
                                //numero sin coma en formato cadena.
                                DecimalFormat form = new DecimalFormat("0");
                                //numero sin coma para comparar con el texto.
                                criterio.setText(form.format(acr));
                                texto.setText("Su Valor de ACr es: ");
                                unid.setText(" ml/min");
                                // The number read back here is the whole number 78 from the
                                // example, not 77.9.
                                double acrentero = Double.parseDouble(criterio.getText().toString());

                                if (acrentero >= 90) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado I");
                                    descripcion.setText("Daño renal con índice de filtración glomerular normal.");
                                }

                                if (acrentero >= 60 && acrentero <= 89) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado II");
                                    descripcion.setText("Leve");
                                }
                                if (acrentero >= 45 && acrentero <= 59) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIa");
                                    descripcion.setText("Leve-Moderado");
                                }
                                if (acrentero >= 30 && acrentero <= 44) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIb");
                                    descripcion.setText("Moderado-Grave");
                                }
                                // 15–29 here: the example with creatinine 3.0 mg/dL gives 6888 /
                                // 265.2 = 26.0, so Grado IV.
                                if (acrentero >= 15 && acrentero <= 29) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IV");
                                    descripcion.setText("Severo");
                                }
                                if (acrentero < 15) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado V");
                                    descripcion.setText("Insuficiencia Renal");
                                }
                            }
                        }
                        // The weight is parsed again here because peso1 in the kg branch belongs
                        // only to that block.
                        if (lb.isChecked()) {
                            double peso1 = Double.parseDouble(peso.getText().toString());
                            // The pound value is converted to kilograms with the exact factor
                            // 0.45359237, e.g. 154 lb becomes 69.85.
                            double kilos = peso1 * 0.45359237;
                            if (mol.isChecked()) {
                                double creatinina1 = Double.parseDouble(creatinina.getText().toString());
                                // Worked example: a man of 60 weighing 154 lb (69.85 kg) with
                                // creatinine 80 gives 80 × 1.23 × 69.85 / 80 = 85.9, shown as 86
                                // and staged Grado II.
                                double acr = (((140 - edad1) * constante * kilos) / (creatinina1));
                                //numero sin coma.
                                DecimalFormat form = new DecimalFormat("0");
                                criterio.setText(form.format(acr));
                                //numero sin coma para comparar con el texto.
                                texto.setText("Su Valor de ACr es: ");
                                unid.setText(" ml/min");
                                // With the example this reads 86.0, so the pound branch lands in
                                // the same stage as 70 kg despite the slightly lower weight.
                                double acrentero = Double.parseDouble(criterio.getText().toString());
                                if (acrentero >= 90) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado I");
                                    descripcion.setText("Daño renal con índice de filtración glomerular normal.");
                                }
                                if (acrentero >= 60 && acrentero <= 89) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado II");
                                    descripcion.setText("Leve");
                                }
                                if (acrentero >= 45 && acrentero <= 59) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIa");
                                    descripcion.setText("Leve-Moderado");
                                }
                                if (acrentero >= 30 && acrentero <= 44) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIb");
                                    descripcion.setText("Moderado-Grave");
                                }
                                if (acrentero >= 15 && acrentero <= 29) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IV");
                                    descripcion.setText("Severo");
                                }
                                // The text set for Grado V is the same in every branch; only the
                                // branch that reaches it differs.
                                if (acrentero < 15) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado V");
                                    descripcion.setText("Insuficiencia Renal");
                                }
                            }

                            if (mg.isChecked()) {
                                double creatinina1 = Double.parseDouble(creatinina.getText().toString());
                                double cre = creatinina1 * 88.4;
                                // Worked example: 154 lb and creatinine 1.0 mg/dL at age 60 give
                                // 6873.5 / 88.4 = 77.8, shown as 78, Grado II.
                                double acr = (((140 - edad1) * constante * kilos) / (cre));
                                //numero sin coma en formato cadena.
                                DecimalFormat form = new DecimalFormat("0");
                                //numero sin coma para comparar con el texto.
                                criterio.setText(form.format(acr));

                                texto.setText("Su Valor de ACr es: ");
                                unid.setText(" ml/min");
                                // This branch uses kilos, the converted weight, in both the
                                // formula and the staging; peso1 only feeds the conversion.
                                double acrentero = Double.parseDouble(criterio.getText().toString());

                                if (acrentero >= 90) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado I");
                                    descripcion.setText("Daño renal con índice de filtración glomerular normal.");
                                }

                                if (acrentero >= 60 && acrentero <= 89) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado II");
                                    descripcion.setText("Leve");
                                }


                                if (acrentero >= 45 && acrentero <= 59) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIa");
                                    descripcion.setText("Leve-Moderado");
                                }

                                if (acrentero >= 30 && acrentero <= 44) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIb");
                                    descripcion.setText("Moderado-Grave");
                                }

                                if (acrentero >= 15 && acrentero <= 29) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IV");
                                    descripcion.setText("Severo");
                                }

                                if (acrentero < 15) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado V");
                                    descripcion.setText("Insuficiencia Renal");
                                }
                            }


                        }
                    }
                    // Women go through the same four unit combinations as men; only the multiplier
                    // differs, and this test is a separate if rather than an else of the male one.
                    if (mujer.isChecked()) {
                        // Female multiplier; for the same inputs a woman's result is 1.04 / 1.23,
                        // about 0.85, of a man's.
                        double constante = 1.04;
                        if (kg.isChecked()) {
                            double peso1 = Double.parseDouble(peso.getText().toString());
                            if (mol.isChecked()) {
                                double creatinina1 = Double.parseDouble(creatinina.getText().toString());
                                // Worked example: age 60, 70 kg, creatinine 80 gives 80 × 1.04 ×
                                // 70 / 80 = 72.8, shown as 73, Grado II.
                                double acr = (((140 - edad1) * constante * peso1) / (creatinina1));
                                //numero sin coma en formato cadena.
                                DecimalFormat form = new DecimalFormat("0");
                                //numero sin coma para comparar con el texto.
                                criterio.setText(form.format(acr));
                                texto.setText("Su Valor de ACr es: ");
                                unid.setText(" ml/min");

                                // Staging again uses the rounded text, so 72.8 is compared as 73.
                                double acrentero = Double.parseDouble(criterio.getText().toString());

                                if (acrentero >= 90) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado I");
                                    descripcion.setText("Daño renal con índice de filtración glomerular normal.");
                                }

                                if (acrentero >= 60 && acrentero <= 89) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado II");
                                    descripcion.setText("Leve");
                                }

                                if (acrentero >= 45 && acrentero <= 59) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIa");
                                    descripcion.setText("Leve-Moderado");
                                }
                                if (acrentero >= 30 && acrentero <= 44) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIb");
                                    descripcion.setText("Moderado-Grave");
                                }
                                if (acrentero >= 15 && acrentero <= 29) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IV");
                                    descripcion.setText("Severo");
                                }
                                if (acrentero < 15) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado V");
                                    descripcion.setText("Insuficiencia Renal");
                                }
                            }
                            if (mg.isChecked()) {
                                double creatinina1 = Double.parseDouble(creatinina.getText().toString());
                                double cre = creatinina1 * 88.4;
                                // Worked example: 5824 / 88.4 = 65.9, shown as 66 and still Grado
                                // II; creatinine 1.5 mg/dL would give 5824 / 132.6 = 43.9, shown
                                // as 44, Grado IIIb.
                                double acr = (((140 - edad1) * constante * peso1) / (cre));
                                //numero sin coma en formato cadena.
                                DecimalFormat form = new DecimalFormat("0");
                                //numero sin coma para comparar con el texto.
                                criterio.setText(form.format(acr));
                                texto.setText("Su Valor de ACr es: ");
                                unid.setText(" ml/min");
                                double acrentero = Double.parseDouble(criterio.getText().toString());

                                if (acrentero >= 90) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado I");
                                    descripcion.setText("Daño renal con índice de filtración glomerular normal.");
                                }

                                if (acrentero >= 60 && acrentero <= 89) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado II");
                                    descripcion.setText("Leve");
                                }


                                if (acrentero >= 45 && acrentero <= 59) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIa");
                                    descripcion.setText("Leve-Moderado");
                                }

                                // 30–44 is Grado IIIb, matching the 43.9 to 44 case above.
                                if (acrentero >= 30 && acrentero <= 44) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIb");
                                    descripcion.setText("Moderado-Grave");
                                }

                                if (acrentero >= 15 && acrentero <= 29) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IV");
                                    descripcion.setText("Severo");
                                }

                                if (acrentero < 15) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado V");
                                    descripcion.setText("Insuficiencia Renal");
                                }
                            }
                        }
                        if (lb.isChecked()) {
                            double peso1 = Double.parseDouble(peso.getText().toString());
                            // Women in pounds use the same pound-to-kilogram factor as the male
                            // branch.
                            double kilos = peso1 * 0.45359237;
                            if (mol.isChecked()) {
                                double creatinina1 = Double.parseDouble(creatinina.getText().toString());
                                // Worked example: 154 lb (69.85 kg), age 60, creatinine 80 gives
                                // 80 × 1.04 × 69.85 / 80 = 72.6, shown as 73, Grado II.
                                double acr = (((140 - edad1) * constante * kilos) / (creatinina1));
                                //numero sin coma en formato cadena.
                                DecimalFormat form = new DecimalFormat("0");
                                //numero sin coma para comparar con el texto.
                                criterio.setText(form.format(acr));
                                texto.setText("Su Valor de ACr es: ");
                                unid.setText(" ml/min");

                                double acrentero = Double.parseDouble(criterio.getText().toString());

                                if (acrentero >= 90) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado I");
                                    descripcion.setText("Daño renal con índice de filtración glomerular normal.");
                                }

                                if (acrentero >= 60 && acrentero <= 89) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado II");
                                    descripcion.setText("Leve");
                                }

                                if (acrentero >= 45 && acrentero <= 59) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIa");
                                    descripcion.setText("Leve-Moderado");
                                }
                                if (acrentero >= 30 && acrentero <= 44) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIb");
                                    descripcion.setText("Moderado-Grave");
                                }
                                if (acrentero >= 15 && acrentero <= 29) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IV");
                                    descripcion.setText("Severo");
                                }
                                if (acrentero < 15) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado V");
                                    descripcion.setText("Insuficiencia Renal");
                                }
                            }
                            if (mg.isChecked()) {
                                double creatinina1 = Double.parseDouble(creatinina.getText().toString());
                                // Same mg/dL to µmol/L creatinine conversion as in the first branch.
                                double cre = creatinina1 * 88.4;
                                // Worked example at age 80, 154 lb, creatinine 2.0 mg/dL: (140 -
                                // 80) × 1.04 × 69.85 / 176.8 = 4358.8 / 176.8 = 24.7, shown as 25
                                // and staged Grado IV.
                                double acr = (((140 - edad1) * constante * kilos) / (cre));
                                //numero sin coma en formato cadena.
                                DecimalFormat form = new DecimalFormat("0");
                                //numero sin coma para comparar con el texto.
                                criterio.setText(form.format(acr));
                                texto.setText("Su Valor de ACr es: ");
                                unid.setText(" ml/min");

                                // The value read back is 25.0 in the example, which only the 15–29
                                // test below accepts.
                                double acrentero = Double.parseDouble(criterio.getText().toString());

                                if (acrentero >= 90) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado I");
                                    descripcion.setText("Daño renal con índice de filtración glomerular normal.");
                                }
                                if (acrentero >= 60 && acrentero <= 89) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado II");
                                    descripcion.setText("Leve");
                                }

                                if (acrentero >= 45 && acrentero <= 59) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIa");
                                    descripcion.setText("Leve-Moderado");
                                }

                                if (acrentero >= 30 && acrentero <= 44) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IIIb");
                                    descripcion.setText("Moderado-Grave");
                                }
                                if (acrentero >= 15 && acrentero <= 29) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado IV");
                                    descripcion.setText("Severo");
                                }

                                if (acrentero < 15) {
                                    titulo.setText("Estadíos de ERC");
                                    grado.setText("Grado V");
                                    descripcion.setText("Insuficiencia Renal");
                                }
                            }
                        }
                    }
                }
            }
        });

        setSupportActionBar(toolbar);
    }

    /**
     * Returning true makes the inflated menu visible; item clicks arrive in onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Menu ids are compared one after another. Only the privacy item returns true directly; the
     * store and authors items run their action and then fall through to the superclass call, whose
     * result is returned.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_politicas) {
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            // Not cancelable, so back presses and taps outside leave it open. Only the OK button
            // closes it, and its listener can be empty because a dialog button dismisses the
            // dialog by default.
            build.setCancelable(false);
            build.setTitle("Políticas de Privacidad");
            build.setMessage("Acr Calculator es una aplicación que calcula el aclaramiento de creatinina y le informa de su grado de enfermedad renal crónica\n\nNo se recopila información ni se accede a ningún dato en su dispositivo.\n\nLa aplicación pudiera contener enlaces a sitios de terceros por lo que una vez usted entre a dichos sitios no somos responsables de como son usados sus datos.\n\nEsta política puede estar sujeta a cambios en el futuro y los desarrolladores se reservan el derecho de notificar a sus usuarios.\n\nNo somos responsables de usos indebidos de la aplicación y bajo ningún concepto debe sustituir este criterio diagnóstico por el de su médico que siempre será el determinante.\n\nÚltima actualización 25 de febrero 2018 ");
            build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            AlertDialog dialog = build.create();
            dialog.show();
            return true;
        }
        if (id == R.id.action_valorenos) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.acrcalculator");
            // ACTION_VIEW on a web URI lets the system choose which installed app opens it, for
            // example a store app or a browser.
            Intent meGusta = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(meGusta);
        }
        // The authors dialog is built the same way as the privacy dialog, with an empty OK
        // listener and no cancel by back press or outside tap.
        if (id == R.id.action_acerca) {
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setCancelable(false);
            build.setTitle("Autores");
            build.setMessage("Idea Original\nDr.Marta Suárez Díaz\n\nDiseño y Programación \nPablo Herrera Ruiz\n\nExample Studio\n@Copyright 2018-2019 \nTodos los derechos reservados");
            build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            AlertDialog dialog = build.create();
            // The message view is looked up only after show(), because the dialog creates its
            // content views when it is first shown; it is then centered through its gravity.
            dialog.show();
            //centra el texto mostrado
            TextView mensaje = dialog.findViewById(android.R.id.message);
            mensaje.setGravity(Gravity.CENTER);
        }
        // The privacy item never reaches this line; every other id, including ones not tested
        // above, gets the superclass result.
        return super.onOptionsItemSelected(item);
    }
    // True when the text is empty or is not a number, such as a lone ".".
    private static boolean sinNumero(String texto) {
        // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e2" or
        // "12d", so " 70 " counts as a number.
        try {
            Double.parseDouble(texto);
            return false;
        } catch (NumberFormatException e) {
            // Reached for text such as "", "." or "abc", which all throw NumberFormatException.
            return true;
        }
    }
//para que se salga dando 2 veces en volver.
    @Override
    public void onBackPressed() {

        backpress=(backpress+1);
        // The first press sets the counter to 1 and only shows the toast; a second press before
        // any reset sets it to 2 and finishes the activity.
        if (backpress>1) {
            finish();
        }else{
            Toast.makeText(getApplicationContext(), "Pulse de nuevo para salir.",Toast.LENGTH_SHORT).show();
        }
        // Every press posts its own reset for 3000 ms later on the main thread. For presses at 0 s
        // and 2.5 s, the second sees 2 and finishes. For presses at 0 s and 3.5 s, the first
        // press's reset ran at 3 s, so the second sees 1 and only shows the toast again.
        new Handler().postDelayed(new Runnable(){
            @Override public void run() {backpress=0;}
        }, 3000);
    }
}
