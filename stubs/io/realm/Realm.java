package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (stubs/, see README) for Realm's entry point, over an in-memory {@link RealmStore} that
 * lives as long as the process. As with Realm, one instance is shared per thread and realm name
 * and counts its opens: close() releases one, the last one ends the instance and cancels a write
 * transaction left open. Objects returned by queries and copyToRealm are the stored rows
 * themselves ("managed"); copyFromRealm hands out detached copies.
 */
public class Realm implements Closeable {

    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final RealmStore store;
    private int openCount;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.getRealmFileName());
        // Realm throws IllegalArgumentException when an open file is opened again with a different
        // configuration; here any configuration that is not the same object replaces the cached
        // instance, and the older instance keeps its own open count.
        if (realm == null || realm.configuration != configuration) {
            realm = new Realm(configuration);
            open.put(configuration.getRealmFileName(), realm);
        }
        realm.openCount++;
        return realm;
    }

    @Override
    public void close() {
        if (openCount == 0) {
            return;
        }
        if (openCount == 1 && inTransaction) {
            cancelTransaction();
        }
        if (--openCount == 0) {
            OPEN.get().remove(configuration.getRealmFileName(), this);
        }
    }

    /** Every instance already sees the latest commit of the shared store. */
    public void refresh() {
        // A call inside a write transaction is allowed here, while Realm throws
        // IllegalStateException for it.
        checkOpen();
    }

    // --- transactions --------------------------------------------------------------------------

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        store.snapshot();
        inTransaction = true;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void commitTransaction() {
        checkInTransaction();
        store.commit();
        endTransaction();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
        endTransaction();
    }

    private void endTransaction() {
        inTransaction = false;
        store.writeLock.unlock();
    }

    /** Runs the block in a transaction, committed when it returns, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // --- queries and copies --------------------------------------------------------------------

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return copyIn(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkInTransaction();
        return copyAllIn(objects, false);
    }

    /** Like copyToRealm, but a stored object with the same primary key is overwritten. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object != null) {
            checkHasPrimaryKey(object.getClass());
        }
        return copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        return copyAllIn(objects, true);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return copyOut(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (objects != null) {
            Map<Object, Object> done = new IdentityHashMap<>();
            for (E object : objects) {
                copies.add(copyOut(object, done));
            }
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, boolean update) {
        return (E) store.copyIn(object, update, new IdentityHashMap<>());
    }

    private <E extends RealmModel> List<E> copyAllIn(Iterable<E> objects, boolean update) {
        List<E> managed = new ArrayList<>();
        if (objects != null) {
            for (E object : objects) {
                if (update && object != null) {
                    checkHasPrimaryKey(object.getClass());
                }
                managed.add(copyIn(object, update));
            }
        }
        return managed;
    }

    @SuppressWarnings("unchecked")
    private <E> E copyOut(E object, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!store.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) store.copyOut(object, 0, Integer.MAX_VALUE, done);
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (RealmStore.primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    /**
     * Only the open count is checked here; Realm also throws IllegalStateException when an
     * instance is used on a thread other than the one that opened it.
     */
    void checkOpen() {
        if (openCount == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
