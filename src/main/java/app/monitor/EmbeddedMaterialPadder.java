package app.monitor;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IStripMaterial;

public class EmbeddedMaterialPadder {
    private Rect paddingRect;
    private Rect marginRect;

    public void applyLayout(View view, IEmbeddedMaterial material) {
        if (this.paddingRect == null) {
            this.paddingRect = new Rect();
            this.paddingRect.left = ViewCompat.getPaddingStart(view);
            this.paddingRect.right = ViewCompat.getPaddingEnd(view);
        }

        if (this.marginRect == null) {
            this.marginRect = this.readMargins(view.getLayoutParams());
        }

        if (material instanceof IStripMaterial) {
            view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams && !(new Rect(0, this.marginRect.top, 0, this.marginRect.bottom)).equals(this.readMargins(lp))) {
                ((ViewGroup.MarginLayoutParams)lp).setMargins(0, this.marginRect.top, 0, this.marginRect.bottom);
                view.setLayoutParams(lp);
            }
        } else {
            view.setPadding(this.paddingRect.left, this.paddingRect.top, this.paddingRect.right, this.paddingRect.bottom);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams && !this.readMargins(lp).equals(this.marginRect)) {
                ((ViewGroup.MarginLayoutParams)lp).setMargins(this.marginRect.left, this.marginRect.top, this.marginRect.right, this.marginRect.bottom);
                view.setLayoutParams(lp);
            }
        }

    }

    private Rect readMargins(ViewGroup.LayoutParams lp) {
        Rect rect = new Rect();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)lp;
            rect.left = marginLayoutParams.leftMargin;
            rect.top = marginLayoutParams.topMargin;
            rect.right = marginLayoutParams.rightMargin;
            rect.bottom = marginLayoutParams.bottomMargin;
        }

        return rect;
    }
}
