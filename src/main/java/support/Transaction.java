/*
 * Mutable record whose execute runs a caller's evaluator against a fresh FlagHolder and copies its
 * two flags into ok and cancelled.
 */
package support;

public final class Transaction {

    public int count = -1;

    public boolean ok;

    public boolean cancelled;

    public String error;

    public boolean done;

    public final State state;

    {
        final State state = this.state = new State();

        // -1 marks priority, start and end as unset, matching the -1 that count starts with.
        final int unset = -1;
        state.priority = unset;
        state.start = unset;
        state.end = unset;
    }

    public boolean running;

    public final void execute(
        int count,
        kotlin.jvm.functions.Function1 evaluator
    ) {
        this.count = count;
        ok = false;
        FlagHolder holder = new FlagHolder();
        evaluator.invoke(holder);
        // If the evaluator throws, ok stays false and cancelled keeps its earlier value.
        ok = holder.enabled;
        cancelled = holder.pending;
    }
}
