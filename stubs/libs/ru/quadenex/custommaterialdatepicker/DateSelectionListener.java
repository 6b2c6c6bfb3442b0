// Stand-in for the unserved date picker library (ru.quadenex.custommaterialdatepicker): only the
// members this app calls.
package ru.quadenex.custommaterialdatepicker;

/** Receives the picker's selection when its positive button is pressed. */
public interface DateSelectionListener<S> {
    void onPositiveButtonClick(S selection);
}
