package app.ui

/**
 * A value that carries a dialog to show. Flows of mixed values are narrowed to these before
 * they reach the screen that hosts the dialog.
 */
interface DialogHost
