/*
 * Carries a target component's class name and control code, plus a Bundle of data, between Android
 * components as a Parcelable. The target pair sits in an immutable Communicator and the Bundle can
 * be replaced. writeToParcel and CREATOR must handle the same three fields in the same order.
 */
package com.xq.customfaster.util.event;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 组件间通讯事件：目标组件的类名和控制码，以及携带的数据。
 * 只有类名与目标相同的组件会收到它。
 */
public class ComponentEvent implements Parcelable {

    /**
     * Built only from the constructor's class name and control code, and it has no setter, so the
     * target never changes once the event exists.
     */
    private Communicator destCommunicator;
    private Bundle bundle;

    public ComponentEvent(String destClassName, int control, Bundle bundle) {
        this.destCommunicator = new Communicator(destClassName, control);
        this.bundle = bundle;
    }

    public Communicator getDestCommunicator() {
        return destCommunicator;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is className, then control, then bundle, and createFromParcel reads them back
        // in exactly this order, so a change on one side needs the same change on the other.
        dest.writeString(destCommunicator.getClassName());
        dest.writeInt(destCommunicator.getControl());
        dest.writeBundle(bundle);
    }

    public static final Creator<ComponentEvent> CREATOR = new Creator<ComponentEvent>() {
        @Override
        public ComponentEvent createFromParcel(Parcel source) {
            // This class's loader is handed to readBundle so that Parcelable values inside the
            // Bundle can be rebuilt.
            return new ComponentEvent(source.readString(), source.readInt(), source.readBundle(ComponentEvent.class.getClassLoader()));
        }

        @Override
        public ComponentEvent[] newArray(int size) {
            return new ComponentEvent[size];
        }
    };

    /**
     * 目标组件
     */
    public static class Communicator {

        private final String className;
        private final int control;

        public Communicator(String className, int control) {
            this.className = className;
            this.control = control;
        }

        public String getClassName() {
            return className;
        }

        public int getControl() {
            return control;
        }
    }
}
