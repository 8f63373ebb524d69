/*
 * Server-side parameter base holding a shared base-info object, with toKey building a string from
 * the subclass's own field values.
 */
package com.belretra.base.vo.server.base;

import java.lang.reflect.Field;

public class SBaseParam extends SAbstractModel {

    private static final long serialVersionUID = -7637965287076517228L;
    private SBaseInfo         baseInfo;


    public SBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(SBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    /**
     * Returns the non-null values of the fields declared by the runtime class, each followed by "#"
     */
    public String toKey() {
        StringBuffer sb = new StringBuffer();
        try {
            // Only the runtime class's own fields are seen, so baseInfo and inherited fields are
            // left out; e.g. fields holding 5, null and "a" give "5#a#".
            Field[] fields = getClass().getDeclaredFields();
            for (Field f : fields) {
                f.setAccessible(true);
                Object propertyValue;

                propertyValue = f.get(this);
                if (propertyValue != null) {
                    sb.append(propertyValue).append("#");
                }
            }
        }
        catch (Exception e) {
            // A failure is printed and swallowed, returning whatever was appended so far.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
