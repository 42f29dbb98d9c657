/*
 * Replacement (stubs/app) for LitePal's model base class: a saved row's id, save and update.
 */
package org.litepal.crud;

public class LitePalSupport {
    public long id;

    public boolean save() {
        if (id > 0) return org.litepal.LitePal.update(this, "id = ?", String.valueOf(id)) > 0;
        id = org.litepal.LitePal.insert(this);
        return id > 0;
    }

    /** conditions: a where clause, then its arguments. */
    public int updateAll(String... conditions) {
        return org.litepal.LitePal.update(this, conditions);
    }
}
