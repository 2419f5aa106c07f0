/*
 * Serializable on/off item with a tag and a displayable state description.
 */
package com.dorvavio.smartbike.bean.behavior;

import java.io.Serializable;

public interface SwitchBehavior extends Serializable {

    boolean isOpen();

    Object getTag();

    /**
     * 状态描述
     */
    CharSequence stateDescript();

}
