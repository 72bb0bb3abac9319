/*
 * Opens a Spanish-language Android date picker, seeded from a year-month-day string, and reports
 * the chosen date to onDateSelected. The context is wrapped in a dark or light Material alert
 * theme that follows the captured system setting. A copied configuration forces the es-ES locale
 * onto that wrapper before the dialog is built.
 */
package app.attendance3;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import java.time.LocalDate;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DatePickerLauncher implements Function0 {
    public final String $initialDate;
    public final Configuration $originalConfiguration;
    public final Context $originalContext;
    public final boolean $systemDark;
    public final Function1<? super String, Unit> onDateSelected;

    public DatePickerLauncher(String initialDate, Configuration originalConfiguration, Context originalContext, boolean systemDark, Function1<? super String, Unit> onDateSelected) {
        this.$initialDate = initialDate;
        this.$originalConfiguration = originalConfiguration;
        this.$originalContext = originalContext;
        this.$systemDark = systemDark;
        this.onDateSelected = onDateSelected;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // LocalDate.parse expects year-month-day text and throws DateTimeParseException otherwise,
        // so a malformed string stops the dialog from opening.
        LocalDate date = LocalDate.parse(this.$initialDate);
        // The copy lets the locale change apply to the wrapper without altering the original
        // configuration.
        Configuration configuration = new Configuration(this.$originalConfiguration);
        configuration.setLocale(Locale.forLanguageTag("es-ES"));
        // Both the wrapper theme and the dialog theme are dark when systemDark is true and light
        // otherwise.
        int wrapperTheme = android.R.style.Theme_Material_Dialog_Alert;
        if (!this.$systemDark) {
            wrapperTheme = android.R.style.Theme_Material_Light_Dialog_Alert;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.$originalContext, wrapperTheme);
        contextThemeWrapper.applyOverrideConfiguration(configuration);
        int dialogTheme = android.R.style.Theme_Material_Light_Dialog_Alert;
        if (this.$systemDark) {
            dialogTheme = android.R.style.Theme_Material_Dialog_Alert;
        }
        DatePickListener datePickListener = new DatePickListener(this.onDateSelected);
        int year = date.getYear();
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, so March, value 3,
        // becomes 2.
        int monthValue = date.getMonthValue() - 1;
        int dayOfMonth = date.getDayOfMonth();
        DatePickerDialog datePickerDialog = new DatePickerDialog(contextThemeWrapper, dialogTheme, datePickListener, year, monthValue, dayOfMonth);
        datePickerDialog.setTitle("Seleccionar fecha");
        // The dialog is its own click listener, so Aceptar reports the picked date through
        // datePickListener and Cancelar only dismisses.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Aceptar", datePickerDialog);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", datePickerDialog);
        datePickerDialog.show();
        return Unit.INSTANCE;
    }
}
