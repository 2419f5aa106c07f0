package com.dorvavio.smartbike.util.event;

/**
 * Posted after UserinfoBean's instance is replaced. It carries no data; receivers read
 * UserinfoBean.getInstance().
 */
public class UserInfoChangedEvent {
}
