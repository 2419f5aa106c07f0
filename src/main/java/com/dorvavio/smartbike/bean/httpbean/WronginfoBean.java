package com.dorvavio.smartbike.bean.httpbean;

import java.io.Serializable;

/**
 * Fault report reply: only a state, as CommonStateBean. Only state 1 counts as received.
 */
public class WronginfoBean extends CommonStateBean implements Serializable {
}
