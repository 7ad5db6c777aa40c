/*
 * Turns a SpinnerView 30 degrees per tick, wrapping at 360, redraws it and reposts itself after
 * the view's delay while spinning is set. Twelve ticks make one turn.
 */
package app.progress;

public class SpinnerTicker implements Runnable {

    public final SpinnerView spinner;

    public SpinnerTicker(SpinnerView spinnerView) {
        this.spinner = spinnerView;
    }

    public void run() {
        this.spinner.rotation = this.spinner.rotation + 30.0f;
        // 330 + 30 gives 360, which wraps to 0.
        if (this.spinner.rotation >= 360.0f) {
            this.spinner.rotation = this.spinner.rotation - 360.0f;
        }
        this.spinner.invalidate();
        if (this.spinner.spinning) {
            this.spinner.postDelayed(this, this.spinner.delay);
        }
    }
}
