/*
 * Holds several unrelated roles in one class, chosen by kind and by the constructor used. first,
 * second and flag mean different things in each role, and each method casts them to its own role's
 * types, so calling a method meant for another kind fails with ClassCastException. The roles
 * include a Firestore write batch (kind 6), a selection layout (kind 2), a selection updater (kind
 * 3), a transport listener (kind 4), field-name validation (kind 7), and the paired job that
 * ScopedController drives (kind 0). Query execution over indexes uses first and second as a
 * document source and an index manager.
 */
package app.session;

import androidx.lifecycle.v0_2;

import app.core2.w0_2;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.gms.internal.firebase_auth_api.p7_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import h9.a0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

import la.k1_2;
import la.p1_2;

import m0.x0_2;

import na.e0_2;
import na.n1_2;
import na.r1_2;
import na.w2_2;

import q8.d0_2;
import q8.u_2;
import q8.w_2;
import q8.x_2;
import q8.y_2;

import r2.n0;

import t8.n_2;

import u8.p_2;

import ub.b0_2;
import ub.y1_2;

import app.query.o_2;

import w5.m_2;

public final class WriteBatch implements w2_2 {
    // Selects which of the roles below this instance serves.
    public final int kind;
    /**
     * For example, kind 6 keeps a FirebaseFirestore here and an ArrayList of writes in second,
     * while kind 4 keeps the owner here and the transport in second.
     */
    public Object first;
    public Object second;
    /**
     * For kind 6 it records that commit() has run, for kind 4 that shutdown was reported, for kind
     * 3 whether cleanup should still run, and for kind 0 whether ScopedController.d() created the
     * job.
     */
    public boolean flag;

    /**
     * Starts an empty, uncommitted batch on db.
     */
    public WriteBatch(FirebaseFirestore db) {
        this.kind = 6;
        this.second = new ArrayList();
        this.flag = false;
        this.first = db;
    }

    /**
     * Starts from an empty k8.e_2 built with query.a() and adds the value of each entry in
     * sortedDocs that query.b accepts. For example, three entries where two match give a set of
     * two.
     */
    public static k8.e_2 filterDocuments(y_2 query, k8.c_2 sortedDocs) {
        k8.e_2 result = new k8.e_2(Collections.EMPTY_LIST, query.a());

        for (Iterator entries = sortedDocs.iterator(); entries.hasNext(); ) {
            t8.k_2 doc = (t8.k_2) ((Map.Entry) entries.next()).getValue();
            if (query.b(doc)) {
                result = result.b(doc);
            }
        }

        return result;
    }

    public static boolean needsFallback(y_2 query, int partialResultsSize, k8.e_2 expandedIndexSet, n_2 documentReadTime) {
        boolean isPipeline = query instanceof w_2;
        if (isPipeline) {
            if (isPipeline) {
                // For pipeline queries only the stage names count: any stage named "limit" forces
                // the fallback, so stages [where, limit] return true and [where, sort] return
                // false.
                Iterator stages = ((w_2) query).a.b().iterator();

                o_2 stage;
                do {
                    if (!stages.hasNext()) {
                        return false;
                    }

                    stage = (o_2) stages.next();
                } while (!stage.a.equals("limit"));

                return true;
            }
            if (!(query instanceof x_2)) {
                throw new NoWhenBranchMatchedException();
            }
            return ((x_2) query).a.f != -1L;
        } else {
            // Only queries whose a.f is not -1 can need the fallback. For those, a difference
            // between the number of index keys and the documents that pass the query returns true,
            // for example 10 keys but 8 matches.
            if (((x_2) query).a.f == -1L) {
                return false;
            } else if (partialResultsSize != expandedIndexSet.a.size()) {
                return true;
            } else {
                // When the counts match, the element from i() decides. It forces the fallback if
                // its c() is true or its f state is 2; otherwise it does so only when its version
                // c compares above documentReadTime. An empty set returns false.
                t8.k_2 doc = (t8.k_2) expandedIndexSet.a.i();
                if (doc == null) {
                    return false;
                } else {
                    boolean result;
                    if (!doc.c() && !a4.i_2.a(doc.f, 2)) {
                        if (doc.c.a(documentReadTime) <= 0) {
                            return false;
                        }

                        result = true;
                    } else {
                        result = true;
                    }

                    return result;
                }
            }
        }
    }

    /**
     * Starts from the documents that E returns for query and readTime, then inserts each document
     * of result under its key a.
     */
    public k8.c_2 addDocuments(k8.e_2 result, y_2 query, t8.b_2 readTime) {
        k8.c_2 remoteDocuments = ((w5.i_2) this.first).E(query, readTime, null);

        Iterator docs = result.iterator();
        while (true) {
            // The sorted set's iterator wraps the underlying iterator in its field b.
            k8.d_2 docIterator = (k8.d_2) docs;
            // The end test uses the wrapped iterator, while next() is taken from the wrapper.
            if (!((Iterator) docIterator.b).hasNext()) {
                return remoteDocuments;
            }
            t8.k_2 doc = (t8.k_2) docIterator.next();
            remoteDocuments = remoteDocuments.k(doc.a, doc);
        }
    }

    /**
     * Cancels both parts of a kind 0 job: first with a CancellationException carrying "onBack
     * cancelled", then the second object through its own cancel.
     */
    public void cancel() {
        ((wb.e_2) this.first).k(new CancellationException("onBack cancelled"), true);
        ((y1_2) this.second).cancel((CancellationException) null);
    }

    public Task commit() {
        if (this.flag) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        } else {
            // The batch is marked used before anything else, so a second commit() throws even when
            // the first had nothing to write.
            this.flag = true;
            if (!((ArrayList) this.second).isEmpty()) {
                m_2 firestoreClient = ((FirebaseFirestore) this.first).i;
                // Holding the client's lock keeps other holders of that lock from running between
                // z() and the hand-off of the writes.
                synchronized (firestoreClient) {
                    firestoreClient.z();
                    return ((p7_2) firestoreClient.c).d((ArrayList) this.second);
                }
            } else {
                // An empty batch resolves at once to a null result and never touches the client.
                return Tasks.forResult((Object) null);
            }
        }
    }

    public IllegalArgumentException invalidDataException(String reason) {
        t8.j_2 path = (t8.j_2) this.second;
        // When second holds a non-empty path, its d() text is added as " (found in field ...)"; a
        // null or empty path adds nothing.
        String location = path != null && !path.isEmpty() ? " (found in field " + path.d() + ")" : "";
        return new IllegalArgumentException(n.k_2.g("Invalid data. ", reason, location));
    }

    /**
     * The document is checked against this batch's Firestore through e before the commit check
     * runs, so e still runs on an already committed batch before the exception.
     */
    public void addWrite(o8.h_2 document) {
        ((FirebaseFirestore) this.first).e(document);
        if (this.flag) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        } else {
            ((ArrayList) this.second).add(new u8.e_2(document.a, p_2.c));
        }
    }

    /**
     * Compares the layout's b and c. b below c gives NOT_CROSSED, b above c gives CROSSED, and
     * equal values give COLLAPSED; for example, b=3 and c=7 is NOT_CROSSED.
     */
    public m0.k_2 getCrossedState() {
        androidx.datastore.preferences.protobuf.k_2 layout = (androidx.datastore.preferences.protobuf.k_2) this.second;
        if (layout.b < layout.c) {
            return m0.k_2.NOT_CROSSED;
        } else {
            return layout.b > layout.c ? m0.k_2.CROSSED : m0.k_2.COLLAPSED;
        }
    }

    /**
     * Maps the source through a4.i_2.b: results 0 to 2 return true and 3 to 4 return false. Any
     * other result names the source through a0_2.k and, if that returns, throws
     * NullPointerException. A raw source outside 1 to 5 throws NullPointerException before
     * anything is named.
     */
    public boolean hasKnownSource() {
        int source = ((c6.b_2) this.first).b;
        int ordinal = a4.i_2.b(source);
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            if (ordinal != 3 && ordinal != 4) {
                String sourceName;
                if (source != 1) {
                    if (source != 2) {
                        if (source != 3) {
                            if (source != 4) {
                                if (source != 5) {
                                    throw null;
                                }

                                sourceName = "ArrayArgument";
                            } else {
                                sourceName = "Argument";
                            }
                        } else {
                            sourceName = "Update";
                        }
                    } else {
                        sourceName = "MergeSet";
                    }
                } else {
                    sourceName = "Set";
                }

                a0_2.k("Unexpected case for UserDataSource: %s", sourceName);
                throw null;
            }
            return false;
        }
        return true;
    }

    public void cleanup() {
        if (this.flag) {
            // Only while flag is set does it pass the manager in second and the range in first to
            // x0_2.b; updateSelection clears flag.
            x0_2.b((x0_2) this.second, (n0) this.first);
        }
    }

    /**
     * Returns null when indexes are not used: for pipelines, for queries where h() holds, and for
     * targets whose index type is 1. Index type 2 with a.f other than -1 reruns with
     * subQuery.f(-1L). Otherwise it loads the key documents, filters them, and either reruns the
     * same way when needsFallback says so or adds the remote documents read from the index offset.
     */
    public k8.c_2 getIndexedResults(y_2 query) {
        if (query instanceof w_2) {
            k6.a_2.m(1, "QueryEngine", "Skipping using indexes for pipelines.");
            return null;
        } else {
            u_2 subQuery = ((x_2) query).a;
            if (subQuery.h()) {
                return null;
            } else {
                d0_2 target = subQuery.i();
                int indexType = ((s8.e_2) this.second).n(target);
                if (a4.i_2.a(indexType, 1)) {
                    return null;
                } else if (subQuery.f != -1L && a4.i_2.a(indexType, 2)) {
                    return this.getIndexedResults(new x_2(subQuery.f(-1L)));
                } else {
                    List keys = ((s8.e_2) this.second).f(target);
                    a0_2.s(keys != null, "index manager must return results for partial and full indexes.");
                    k8.c_2 sortedDocs = ((w5.i_2) this.first).C(keys);
                    t8.b_2 offset = ((s8.e_2) this.second).j(target);
                    k8.e_2 partialDocs = filterDocuments(query, sortedDocs);
                    // keys.size() is compared with the count that passed the filter, so index
                    // entries the query rejects can force the rerun.
                    if (needsFallback(query, ((ArrayList) keys).size(), partialDocs, offset.a)) {
                        return this.getIndexedResults(new x_2(subQuery.f(-1L)));
                    } else {
                        return this.addDocuments(partialDocs, query, offset);
                    }
                }
            }
        }
    }

    /**
     * The lock on first makes the flag check and the store one step, so a future passed in after
     * flag is set is ignored; each accepted call replaces the previous future.
     */
    public void setCancelFuture(ScheduledFuture future) {
        synchronized (this.first) {
            if (!this.flag) {
                this.second = future;
            }
        }
    }

    /**
     * The v0_2 task built from transport, owner and active is queued on the transport's executor k
     * instead of running on the caller's thread.
     */
    public void m(boolean active) {
        ((r1_2) this.second).k.execute(new v0_2((r1_2) this.second, (n1_2) this.first, active));
    }

    /**
     * Logs the shutdown at level 2, sets flag, which o() requires, then queues an e0_2 task
     * carrying this and status on k.
     */
    public void n(k1_2 status) {
        ((r1_2) this.second).i.m(2, "{0} SHUTDOWN with {1}", ((n1_2) this.first).b(), r1_2.i(status));
        this.flag = true;
        ((r1_2) this.second).k.execute(new e0_2(15, this, status));
    }

    public void o() {
        // Fails unless n() has already set flag, which enforces the shutdown-then-terminate order.
        b7.a_2.r("transportShutdown() must be called before transportTerminated().", this.flag);
        r1_2 transport = (r1_2) this.second;
        n1_2 owner = (n1_2) this.first;
        transport.i.m(2, "{0} Terminated", new Object[]{owner.b()});
        // The owner's entry is removed from transport.g.c under the key owner.b().c.
        la.d0_2 removed = (la.d0_2) transport.g.c.remove(Long.valueOf(owner.b().c));
        p1_2 executor = transport.k;
        executor.execute(new v0_2(transport, owner, false));
        Iterator listeners = transport.j.iterator();
        // When j has no listeners, a final na.p1_2 task carrying this is queued after the v0_2
        // task on the same executor.
        if (!listeners.hasNext()) {
            executor.execute(new na.p1_2(this, 1));
            return;
        }
        if (listeners.next() == null) {
            owner.getAttributes();
            throw null;
        }
        throw new ClassCastException();
    }

    /**
     * Asks the manager, through x0_2.c, for the new range. If n0.a(first, range) is false it
     * clears flag, and it sets the manager's mode to Cursor when n0.c holds for the range and to
     * Selection otherwise.
     */
    public long updateSelection(w2.w_2 layout, long position, boolean isStart, b8.e_2 adjustment) {
        x0_2 manager = (x0_2) this.second;
        long range = x0_2.c(manager, layout, position, isStart, false, adjustment, false);
        if (!n0.a((n0) this.first, range)) {
            this.flag = false;
        }

        manager.q(n0.c(range) ? w0_2.Cursor : w0_2.Selection);
        return range;
    }

    /**
     * Always rejects an empty name and, when hasKnownSource is true, rejects names that both start
     * and end with two underscores. For example, "__name__" fails but "__name" passes; the message
     * carries the current path from invalidDataException.
     */
    public void validateFieldName(String fieldName) {
        if (fieldName.isEmpty()) {
            StringBuilder message = new StringBuilder();
            message.append("Document fields must not be empty");
            throw this.invalidDataException(message.toString());
        } else {
            if (this.hasKnownSource() && fieldName.startsWith("__") && fieldName.endsWith("__")) {
                StringBuilder message = new StringBuilder();
                message.append("Document fields cannot begin and end with \"__\"");
                throw this.invalidDataException(message.toString());
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 2 has its own form, which shows flag as isStartHandle, the crossed state, and
        // the layout info on a new tab-indented line.
        switch (this.kind) {
            case 2:
                StringBuilder builder = new StringBuilder();
                builder.append("SingleSelectionLayout(isStartHandle=");
                builder.append(this.flag);
                builder.append(", crossed=");
                builder.append(this.getCrossedState());
                builder.append(", info=\n\t");
                builder.append((androidx.datastore.preferences.protobuf.k_2) this.second);
                builder.append(')');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public WriteBatch(int kind) {
        this.kind = kind;
        // Every kind except 8 starts with an empty ArrayList in first, an empty HashMap in second
        // and flag false; kind 8 leaves all three at Java defaults.
        switch (kind) {
            case 8:
                break;
            default:
                this.first = new ArrayList();
                this.second = new HashMap();
                this.flag = false;
        }

    }

    public WriteBatch(b0_2 scope, boolean flag, kb.e_2 callback, ScopedController controller) {
        this.kind = 0;
        // flag is true when ScopedController.d() creates the job and false when b() does.
        this.flag = flag;
        this.first = w4.u_2.b(-2, 4, wb.a_2.SUSPEND);
        this.second = ub.d0_2.z(scope, null, null, new ba.k_2(controller, callback, this, null, 1), 3);
    }

    /**
     * hasKnownSource reads first as the source context, and invalidDataException reads second as
     * the path.
     */
    public WriteBatch(c6.b_2 context, t8.j_2 path, boolean flag) {
        this.kind = 7;
        this.first = context;
        this.second = path;
        this.flag = flag;
    }

    public WriteBatch(boolean isStartHandle, m0.w_2 selection, androidx.datastore.preferences.protobuf.k_2 info) {
        this.kind = 2;
        this.flag = isStartHandle;
        this.first = selection;
        this.second = info;
    }

    public WriteBatch(x0_2 manager) {
        this.kind = 3;
        this.second = manager;
        // flag starts true, so cleanup runs until updateSelection clears it.
        this.flag = true;
    }

    public WriteBatch(r1_2 transport, n1_2 owner) {
        this.kind = 4;
        this.second = transport;
        // flag stays false until n() reports shutdown, and o() checks it.
        this.flag = false;
        this.first = owner;
    }

    /**
     * second stays null and flag false, so setCancelFuture keeps storing futures until flag is
     * set.
     */
    public WriteBatch(Object value) {
        this.kind = 5;
        this.first = value;
    }
}
