/*
 * Maps CartBean to an SQLite table through greenDAO's AbstractDao. Properties gives each field an
 * ordinal. createTable lays out the columns in that ordinal order. bindValues writes parameter
 * ordinal + 1, and readEntity reads cursor offset + ordinal. These three must stay in step. After
 * an insert, greenDAO passes the new row id to updateKeyAfterInsert, which copies it into the
 * entity.
 */
package com.quaderix.zjyxC.Bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CART_BEAN", in the form greenDAO generates.
 */
public class CartBeanDao extends AbstractDao<CartBean, Long> {

    /**
     * Must match the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "CART_BEAN";

    /**
     * Each ordinal here is the column position in createTable and the offset used in readEntity.
     * Adding or reordering a column means changing all three.
     */
    public static class Properties {
        /**
         * The only primary key column. The SQL name "_id" differs from the field name "id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Price = new Property(3, double.class, "price", false, "PRICE");
        public final static Property Quantity = new Property(4, int.class, "quantity", false, "QUANTITY");
        public final static Property Cart_id = new Property(5, int.class, "cart_id", false, "CART_ID");
        public final static Property Product_id = new Property(6, int.class, "product_id", false, "PRODUCT_ID");
        public final static Property Option_id = new Property(7, int.class, "option_id", false, "OPTION_ID");
        public final static Property Spec_id = new Property(8, int.class, "spec_id", false, "SPEC_ID");
        public final static Property StoreId = new Property(9, int.class, "storeId", false, "STORE_ID");
    }

    public CartBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists set, the statement gains "IF NOT EXISTS", so running it on a database that
     * already has the table does nothing instead of failing. IMAGE and NAME may hold NULL. The
     * other columns are NOT NULL, matching CartBean's primitive fields.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CART_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"IMAGE\" TEXT," +
                "\"NAME\" TEXT," +
                "\"PRICE\" REAL NOT NULL ," +
                "\"QUANTITY\" INTEGER NOT NULL ," +
                "\"CART_ID\" INTEGER NOT NULL ," +
                "\"PRODUCT_ID\" INTEGER NOT NULL ," +
                "\"OPTION_ID\" INTEGER NOT NULL ," +
                "\"SPEC_ID\" INTEGER NOT NULL ," +
                "\"STORE_ID\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists set, a missing table is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartBean entity) {
        // The statement is reused across entities, so bindings are cleared first. Otherwise a null
        // image would keep the previous row's value. A parameter left unbound is written as NULL,
        // and for _id that lets SQLite pick the row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Primitive fields are bound unconditionally. Parameter indexes start at 1, one above each
        // Property ordinal (price is ordinal 3, so parameter 4).
        stmt.bindDouble(4, entity.getPrice());
        stmt.bindLong(5, entity.getQuantity());
        stmt.bindLong(6, entity.getCart_id());
        stmt.bindLong(7, entity.getProduct_id());
        stmt.bindLong(8, entity.getOption_id());
        stmt.bindLong(9, entity.getSpec_id());
        stmt.bindLong(10, entity.getStoreId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CartBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindDouble(4, entity.getPrice());
        stmt.bindLong(5, entity.getQuantity());
        stmt.bindLong(6, entity.getCart_id());
        stmt.bindLong(7, entity.getProduct_id());
        stmt.bindLong(8, entity.getOption_id());
        stmt.bindLong(9, entity.getSpec_id());
        stmt.bindLong(10, entity.getStoreId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null Long rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CartBean readEntity(Cursor cursor, int offset) {
        // Column k of the row sits at offset + k. For example, with offset 0, quantity is read
        // from column 4. The nullable columns go through isNull checks, and the NOT NULL ones are
        // read directly.
        return new CartBean(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getDouble(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5),
                cursor.getInt(offset + 6),
                cursor.getInt(offset + 7),
                cursor.getInt(offset + 8),
                cursor.getInt(offset + 9));
    }

    @Override
    public void readEntity(Cursor cursor, CartBean entity, int offset) {
        // Refilling an existing CartBean from a cursor is not supported. Any path through greenDAO
        // that needs it ends in UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for this entity");
    }

    @Override
    protected final Long updateKeyAfterInsert(CartBean entity, long rowId) {
        // Writes the SQLite row id into the entity, so hasKey becomes true and later updates find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CartBean entity) {
        // Returns null for a null entity. hasKey, by contrast, dereferences its argument and
        // expects a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CartBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO accept update calls for this entity.
        return true;
    }
}
