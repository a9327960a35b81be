// Stand-in for androidx.databinding (not served): BaseObservableField, base of the observable fields.
package androidx.databinding;

abstract class BaseObservableField extends BaseObservable {
    BaseObservableField() {
    }
}
