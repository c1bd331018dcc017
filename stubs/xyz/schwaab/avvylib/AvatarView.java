// Stand-in for avvylib's AvatarView (xyz.schwaab:avvylib), which no registry serves: an image view for a user's
// picture that draws a ring around the picture while it is animating (while the picture loads).
package xyz.schwaab.avvylib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class AvatarView extends AppCompatImageView {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animating;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        ring.setColor(Color.GRAY);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {
            float inset = ring.getStrokeWidth() / 2;
            canvas.drawOval(inset, inset, getWidth() - inset, getHeight() - inset, ring);
        }
    }
}
