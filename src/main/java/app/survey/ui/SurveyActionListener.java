/*
 * Callbacks for the positive, negative and cancel outcomes of a dialog.
 */
package app.survey.ui;

public interface SurveyActionListener {

    void onPositive();

    void onNegative();

    void onCancel();
}
