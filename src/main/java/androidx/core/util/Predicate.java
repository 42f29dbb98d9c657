/*
 * A single-method test on values of T, plus helpers that build new predicates from existing ones.
 * isEqual picks a null check or an equals call, depending on whether the target is null. and, or
 * and negate each return a lambda that calls a private helper, which runs test on this predicate
 * and, where needed, on the other one. The null checks on arguments happen when the combined
 * predicate is built, not when it is tested.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import java.util.Objects;

@SuppressLint("UnknownNullness")
public interface Predicate<T> {
    boolean test(T t);

    @SuppressLint("MissingNullability")
    static <T> Predicate<T> isEqual(@SuppressLint("MissingNullability") Object targetRef) {
        // A null target gives a predicate that matches only null. Otherwise targetRef.equals is
        // called, so isEqual("a").test(null) calls "a".equals(null) and returns false.
        if (targetRef == null) {
            return object -> isNull(object);
        } else {
            return object -> isEqualTo(targetRef, object);
        }
    }

    private static boolean isEqualTo(Object object, Object obj) {
        return object.equals(obj);
    }

    @SuppressLint("MissingNullability")
    static <T> Predicate<T> not(@SuppressLint("MissingNullability")
                                final Predicate<? super T> target) {
        Objects.requireNonNull(target);
        // Negating the target reuses the default negate, so not(p).test(x) returns !p.test(x).
        return (Predicate<T>) target.negate();
    }

    @SuppressLint("MissingNullability")
    default Predicate<T> and(@SuppressLint("MissingNullability")
                             final Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return t -> testBoth(other, t);
    }

    private boolean testBoth(Predicate other, Object t) {
        // && short-circuits, so other.test is not called when this predicate already fails.
        return test((T) t) && other.test(t);
    }

    @SuppressLint("MissingNullability")
    default Predicate<T> negate() {
        return t -> testNegate(t);
    }

    private boolean testNegate(Object t) {
        return !test((T) t);
    }

    @SuppressLint("MissingNullability")
    default Predicate<T> or(@SuppressLint("MissingNullability")
                            final Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return t -> testEither(other, t);
    }

    private boolean testEither(Predicate other, Object t) {
        // || short-circuits, so other.test is skipped when this predicate already passes.
        return test((T) t) || other.test(t);
    }

    private static boolean isNull(Object obj) {
        return Objects.isNull(obj);
    }
}
