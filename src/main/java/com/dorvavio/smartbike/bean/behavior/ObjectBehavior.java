/*
 * Gives subclasses a reflective toString that prints the runtime class's simple name and each of
 * its own non-static fields as name=value. Fields inherited from superclasses are not listed.
 */
package com.dorvavio.smartbike.bean.behavior;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ObjectBehavior {

    @Override
    public String toString() {
        String result = getClass().getSimpleName() + "{";
        Field[] fields = getClass().getDeclaredFields();
        // 只计已输出的非静态字段
        int count = 0;
        for (Field field : fields) {
            // Tests the STATIC bit of the modifier mask.
            boolean isStaticExist = Modifier.STATIC == (field.getModifiers() & Modifier.STATIC);  // 是否静态
            if (!isStaticExist) {
                field.setAccessible(true);

                try {
                    // count chooses the separator, so only the first field has no leading comma;
                    // fields a=1, b=2 print as Name{a=1, b=2}.
                    result += String.format(0 == count ? "%s=%s" : ", %s=%s", field.getName(), field.get(this));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                count++;
            }
        }
        return result + "}";
    }

}
