/*
 * Robolectric tests that start MainActivity from the package's launch intent and drive it through
 * its views, menu and back key. Each test gets a fresh activity from startAsTheLauncherDoes, then
 * types into the three fields, checks radio buttons and clicks, with idle() run after each action
 * so that posted work finishes before the assertions read the screen. The calculation tests read
 * the result back as one sentence built from three text views and read the grade from three more.
 * The dialog and back-key tests use Robolectric shadows to click menu items, fetch the latest
 * dialog and toast, and advance the main looper's clock.
 */
package ixtavik.com.acrcalcutator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startAsTheLauncherDoes() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the launcher entry in the manifest points at any activity other than
        // MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() carries the activity through create, start, resume and visible, so its layout
        // and toolbar menu exist before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
    }

    private void idle() {
        // Runs every task queued on the paused main looper, such as snackbars and click handlers,
        // but does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the three numbers, checks the given choices and presses Calcular. */
    private void calculate(String edad, String peso, String creatinina, int... choices) {
        ((EditText) activity.findViewById(R.id.editText1)).setText(edad);
        ((EditText) activity.findViewById(R.id.editText2)).setText(peso);
        ((EditText) activity.findViewById(R.id.editText3)).setText(creatinina);
        // Only the listed buttons are checked; a call with no choices leaves every radio group as
        // an earlier call left it.
        for (int choice : choices) {
            ((RadioButton) activity.findViewById(choice)).setChecked(true);
        }
        activity.findViewById(R.id.button2).performClick();
        idle();
    }

    private String result() {
        // The result sentence is split across three views, so an empty string here means none of
        // them was ever filled.
        return text(R.id.textView16) + text(R.id.textView14) + text(R.id.textView20);
    }

    @Test
    public void startShowsTheToolbarMenuAndBanner() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Acr Calculator", toolbar.getTitle().toString());
        // The toolbar carries three menu items: privacy, rate and authors.
        assertEquals(3, toolbar.getMenu().size());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_politicas));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals("", result());
    }

    @Test
    public void calcularShowsTheClearanceAndItsGrade() {
        // For age 60, weight 70 and creatinine 80, with the first button of each pair checked, the
        // expected clearance is 86 ml/min, which falls in Grado II.
        calculate("60", "70", "80", R.id.radioButton2, R.id.radioButton4, R.id.radioButton6);
        assertEquals("Su Valor de ACr es: 86 ml/min", result());
        assertEquals("Estadíos de ERC", text(R.id.textView17));
        assertEquals("Grado II", text(R.id.textView18));
        assertEquals("Leve", text(R.id.textView21));
    }

    @Test
    public void anEmptyFieldIsNamedInASnackbarAndNothingIsComputed() {
        calculate("", "", "", R.id.radioButton2, R.id.radioButton4, R.id.radioButton6);
        assertEquals("Introduzca su edad", text(android.support.design.R.id.snackbar_text));
        calculate("60", "", "80");
        assertEquals("Introduzca su peso", text(android.support.design.R.id.snackbar_text));
        calculate("60", "70", "");
        assertEquals("Introduzca el valor de creatinina", text(android.support.design.R.id.snackbar_text));
        // A lone "." for age and a creatinine of "0" are each rejected as if the field were empty.
        calculate(".", "70", "80");
        assertEquals("Introduzca su edad", text(android.support.design.R.id.snackbar_text));
        calculate("60", "70", "0");
        assertEquals("Introduzca el valor de creatinina", text(android.support.design.R.id.snackbar_text));
        // After five rejected attempts the result views are still blank.
        assertEquals("", result());
    }

    @Test
    public void eachBranchAppliesItsConstantAndUnitsAndGradesTheRoundedNumber() {
        String i = "Daño renal con índice de filtración glomerular normal.";
        String[][] bands = {
                {"90", "90", "Grado I", i}, {"89.6", "90", "Grado I", i}, {"89.4", "89", "Grado II", "Leve"},
                {"60", "60", "Grado II", "Leve"}, {"59", "59", "Grado IIIa", "Leve-Moderado"},
                {"45", "45", "Grado IIIa", "Leve-Moderado"}, {"44", "44", "Grado IIIb", "Moderado-Grave"},
                {"30", "30", "Grado IIIb", "Moderado-Grave"}, {"29", "29", "Grado IV", "Severo"},
                {"15", "15", "Grado IV", "Severo"}, {"14", "14", "Grado V", "Insuficiencia Renal"},
                {"-100", "-100", "Grado V", "Insuficiencia Renal"}};
        // Each row pairs a sex button with the constant the test uses for it.
        int[][] sexes = {{R.id.radioButton2, 123}, {R.id.radioButton, 104}};
        // Index 0 of the weight and creatinine pairs is the unit that needs no conversion, and
        // index 1 is the unit that does.
        int[] weights = {R.id.radioButton4, R.id.radioButton3};
        int[] creatinines = {R.id.radioButton6, R.id.radioButton5};
        for (int[] sex : sexes) {
            for (int w = 0; w < 2; w++) {
                for (int c = 0; c < 2; c++) {
                    // At age 40, with the sex's constant, lb times 0.45359237 and mg/dL times 88.4,
                    // this creatinine makes the clearance equal to the weight typed.
                    double creatinina = sex[1] * (w == 0 ? 1 : 0.45359237) / (c == 0 ? 1 : 88.4);
                    // Rows 89.6 and 89.4 show that the grade follows the rounded value: 89.6 shows
                    // 90 and is Grado I, while 89.4 shows 89 and is Grado II; a value of -100
                    // still falls in Grado V.
                    for (String[] band : bands) {
                        // With constant 123, weight in lb and creatinine in mg/dL, the creatinine
                        // is 123 × 0.45359237 / 88.4, about 0.6311.
                        calculate("40", band[0], String.valueOf(creatinina), sex[0], weights[w], creatinines[c]);
                        // This label names the band, constant and unit indices, so a failing
                        // assertion shows which of the 96 cases broke.
                        String branch = band[0] + " " + sex[1] + " " + w + " " + c;
                        assertEquals(branch, band[1], text(R.id.textView14));
                        assertEquals(branch, "Estadíos de ERC", text(R.id.textView17));
                        assertEquals(branch, band[2], text(R.id.textView18));
                        assertEquals(branch, band[3], text(R.id.textView21));
                    }
                }
            }
        }
    }

    @Test
    public void aPairWithNoChoiceLeavesTheScreenAsItWas() {
        calculate("60", "70", "80", R.id.radioButton, R.id.radioButton4, R.id.radioButton6);
        ((RadioGroup) activity.findViewById(R.id.radioButton6).getParent()).clearCheck();
        calculate("20", "100", "50");
        // The value 73 is still the first calculation's result, because the second one, with no
        // creatinine unit chosen, changes nothing on screen.
        assertEquals("Su Valor de ACr es: 73 ml/min", result());
        assertEquals("Grado II", text(R.id.textView18));
    }

    private AlertDialog openMenuItem(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
        // The dialog is the one most recently shown, which is the one the menu click just opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void privacyDialogClosesOnlyWithOk() {
        AlertDialog dialog = openMenuItem(R.id.action_politicas);
        assertEquals("Políticas de Privacidad", text(dialog, android.support.v7.appcompat.R.id.alertTitle));
        assertTrue(text(dialog, android.R.id.message).startsWith("Acr Calculator es una aplicación"));
        // Back leaves the dialog open because it is not cancelable; only the OK button dismisses
        // it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOpensTheStorePage() {
        shadowOf(activity).clickMenuItem(R.id.action_valorenos);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.acrcalculator", started.getDataString());
    }

    @Test
    public void authorsDialogIsCentredAndClosesOnlyWithOk() {
        AlertDialog dialog = openMenuItem(R.id.action_acerca);
        assertEquals("Autores", text(dialog, android.support.v7.appcompat.R.id.alertTitle));
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Idea Original"));
        assertEquals(Gravity.CENTER, message.getGravity());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void backPressedTwiceWithinThreeSecondsExits() {
        activity.onBackPressed();
        assertEquals("Pulse de nuevo para salir.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // At 2900 ms the first press is still within its three-second window, so the second press
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressesMoreThanThreeSecondsApartNeverExit() {
        for (int i = 0; i < 3; i++) {
            activity.onBackPressed();
            // Moving the clock 3001 ms after each press lets every press fall outside the window,
            // so each one only shows the toast again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3001));
        }
        assertFalse(activity.isFinishing());
    }
}
