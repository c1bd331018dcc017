package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

/**
 * Shows vehicleModelName. The image in slot 2 is looked up by id but not bound here.
 */
public class CarCardBinding extends ItemVehicleModelBinding {
    private static final g_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final MaterialCardView cardView;
    private final TextView titleView;
    // variables
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivCarPicture, 2);
    }

    public CarCardBinding(d_2 component, View view) {
        this(component, view, ViewDataBinding.B(component, view, 3, sIncludes, sViewsWithIds));
    }

    private CarCardBinding(d_2 component, View view, Object[] views) {
        super(component, view, 0, (ImageView)views[2]);
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView)views[0];
        this.cardView.setTag((Object)null);
        this.titleView = (TextView)views[1];
        this.titleView.setTag((Object)null);
        this.L(view);
        this.y();
    }

    @Override
    protected boolean C(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.b(60);
        super.G();
    }

    @Override
    protected void l() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String vehicleModelName = this.vehicleModelName;
        // Mask 3 means a name change or the initial full rebind from y.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.h.f_2.c(this.titleView, vehicleModelName);
        }
    }

    @Override
    public boolean w() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void y() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        this.G();
    }
}
