/* Stand-in for the Car App Library's OnClickListener: run when the driver taps an action or row. */
package androidx.car.app.model;

public interface OnClickListener {
    void onClick();
}
