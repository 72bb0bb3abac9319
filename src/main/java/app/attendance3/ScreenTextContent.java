/*
 * Maps an index to one fixed piece of composable content and emits it when the composer allows.
 * Every branch casts its arguments to a t0.p_2 composer and Integer flags, passes the flags' low
 * bit and the test that the two low bits are not 2 to composer.O, and calls composer.R instead of
 * emitting when that returns false. Most branches pass a fixed Spanish string to o6_2.b; branches
 * 8 to 10 pass a lazily built t1.f_2 held in a static field, with a description, to h3_2.b;
 * branches 6 and 21 call q0.h3_2.b. Every branch returns the same unit object.
 */
package app.attendance3;

import app.ui.h3_2;
import app.ui.o6_2;

public final class ScreenTextContent implements kb.e_2 {
    /**
     * Set once in the constructor and never changed, so one instance always runs the same branch;
     * values 0 to 28 have their own case and every other value, negatives included, reaches the
     * long default string.
     */
    public final int index;

    /**
     * No range check: any int is accepted, and an out-of-range value shows up only as the default
     * branch's output.
     */
    public ScreenTextContent(int i) {
        this.index = i;
    }

    /**
     * obj must be a t0.p_2 and obj2 a non-null Integer: a wrong type fails the cast with
     * ClassCastException and a null obj2 fails unboxing with NullPointerException, before anything
     * is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once per call and returned from every branch, whichever index runs and whether or
        // not content was emitted.
        kotlin.Unit unit = wa.o_2.a;
        // Only branches 6 and 21 use this value, each passing it with 48 to t.d1_2.j.
        h1.r_2 modifier = h1.o_2.a;
        switch (this.index) {
            case 0:
                t0.p_2 composer = (t0.p_2) obj;
                // The gate used in every branch: flags 2 (binary 10) give a low bit of 0 and false
                // for the second argument, flags 3 give 1 and true, and flags 0 or 1 give true;
                // changing the mask in one branch would make it act unlike all the others.
                if (composer.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // The trailing 6 and 262142 are the same in every o6_2.b call here, so only
                    // the string tells these branches apart.
                    o6_2.b("Email", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    // Nothing is emitted on this path; R is the only composer call made after O
                    // returned false.
                    composer.R();
                }
                return unit;
            case 1:
                t0.p_2 composer2 = (t0.p_2) obj;
                if (composer2.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Cerrar sesión", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 262142);
                } else {
                    composer2.R();
                }
                return unit;
            case 2:
                t0.p_2 composer3 = (t0.p_2) obj;
                if (composer3.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Same string and arguments as case 0, so indices 0 and 2 emit identical
                    // content; editing one does not update the other.
                    o6_2.b("Email", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 262142);
                } else {
                    composer3.R();
                }
                return unit;
            case 3:
                t0.p_2 composer4 = (t0.p_2) obj;
                if (composer4.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Contraseña", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 262142);
                } else {
                    composer4.R();
                }
                return unit;
            case 4:
                t0.p_2 composer5 = (t0.p_2) obj;
                if (composer5.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("TODOS", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 262142);
                } else {
                    composer5.R();
                }
                return unit;
            case 5:
                t0.p_2 composer6 = (t0.p_2) obj;
                if (composer6.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Cases 3 and 5 share this string, so both must be changed to keep them alike.
                    o6_2.b("Contraseña", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 262142);
                } else {
                    composer6.R();
                }
                return unit;
            case 6:
                t0.p_2 composer7 = (t0.p_2) obj;
                if (composer7.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // k6.a_2.t() is called anew on every emission, and the colour comes from
                    // o1.v_2.d applied to the long constant; case 21 repeats this call argument
                    // for argument.
                    q0.h3_2.b(k6.a_2.t(), null, t.d1_2.j(modifier, 48), o1.v_2.d(4281236786L), composer7, 3504, 0);
                } else {
                    composer7.R();
                }
                return unit;
            case 7:
                t0.p_2 composer8 = (t0.p_2) obj;
                if (composer8.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Excel generado", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 262142);
                } else {
                    composer8.R();
                }
                return unit;
            case 8:
                t0.p_2 composer9 = (t0.p_2) obj;
                if (composer9.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // The value lives in the static field b7.a_2.d rather than in this object, so
                    // every instance running index 8 in the process shares it once it is set.
                    t1.f_2 personAddIcon = b7.a_2.d;
                    // Build the vector icon once and cache it for later calls.
                    if (personAddIcon == null) {
                        // The name and numeric arguments given here affect the shared value only
                        // while the field is still null; after the first build this whole block is
                        // skipped.
                        t1.e_2 personAddBuilder = new t1.e_2("Filled.PersonAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = t1.i0_2.a;
                        o1.j0_2 personAddBrush = new o1.j0_2(o1.p_2.b);
                        // A fresh a6.g_2 per build; its field a is read only after all of the
                        // calls below have run.
                        a6.g_2 personAddPath = new a6.g_2();
                        personAddPath.h(15.0f, 12.0f);
                        personAddPath.c(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        personAddPath.j(-1.79f, -4.0f, -4.0f, -4.0f);
                        personAddPath.j(-4.0f, 1.79f, -4.0f, 4.0f);
                        personAddPath.j(1.79f, 4.0f, 4.0f, 4.0f);
                        personAddPath.a();
                        personAddPath.h(6.0f, 10.0f);
                        personAddPath.f(6.0f, 7.0f);
                        personAddPath.f(4.0f, 7.0f);
                        personAddPath.l(3.0f);
                        personAddPath.f(1.0f, 10.0f);
                        personAddPath.l(2.0f);
                        personAddPath.e(3.0f);
                        personAddPath.l(3.0f);
                        personAddPath.e(2.0f);
                        personAddPath.l(-3.0f);
                        personAddPath.e(3.0f);
                        personAddPath.l(-2.0f);
                        personAddPath.f(6.0f, 10.0f);
                        personAddPath.a();
                        personAddPath.h(15.0f, 14.0f);
                        personAddPath.c(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        personAddPath.l(2.0f);
                        personAddPath.e(16.0f);
                        personAddPath.l(-2.0f);
                        personAddPath.c(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        personAddPath.a();
                        t1.e_2.a(personAddBuilder, personAddPath.a, personAddBrush);
                        // The result of b() goes both to the local used below and to the static
                        // field, so this call and later ones pass the same object.
                        personAddIcon = personAddBuilder.b();
                        b7.a_2.d = personAddIcon;
                    }
                    // Trailing 48 and 12 match case 9; case 10 differs by passing a value read
                    // from composer11.j(q0.i1_2.a).w and 4.
                    h3_2.b(personAddIcon, "Añadir empleado", null, 0L, composer9, 48, 12);
                } else {
                    composer9.R();
                }
                return unit;
            case 9:
                t0.p_2 composer10 = (t0.p_2) obj;
                if (composer10.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Held in w4.u_2.a_3, a different static field from the other two branches, so
                    // each index keeps its own cached value.
                    t1.f_2 editIcon = w4.u_2.a_3;
                    // Build the vector icon once and cache it for later calls.
                    if (editIcon == null) {
                        t1.e_2 editBuilder = new t1.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = t1.i0_2.a;
                        o1.j0_2 editBrush = new o1.j0_2(o1.p_2.b);
                        // Same build pattern as case 8 with a different name string and call
                        // sequence; the two blocks share no state apart from reading t1.i0_2.a.
                        a6.g_2 editPath = new a6.g_2();
                        editPath.h(3.0f, 17.25f);
                        editPath.k(21.0f);
                        editPath.e(3.75f);
                        editPath.f(17.81f, 9.94f);
                        editPath.g(-3.75f, -3.75f);
                        editPath.f(3.0f, 17.25f);
                        editPath.a();
                        editPath.h(20.71f, 7.04f);
                        editPath.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        editPath.g(-2.34f, -2.34f);
                        editPath.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        editPath.g(-1.83f, 1.83f);
                        editPath.g(3.75f, 3.75f);
                        editPath.g(1.83f, -1.83f);
                        editPath.a();
                        t1.e_2.a(editBuilder, editPath.a, editBrush);
                        editIcon = editBuilder.b();
                        w4.u_2.a_3 = editIcon;
                    }
                    h3_2.b(editIcon, "Editar", null, 0L, composer10, 48, 12);
                } else {
                    composer10.R();
                }
                return unit;
            case 10:
                t0.p_2 composer11 = (t0.p_2) obj;
                if (composer11.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Cached in o5.r_2.b; as in cases 8 and 9, it is built only while that field
                    // is null.
                    t1.f_2 deleteIcon = o5.r_2.b;
                    // Build the vector icon once and cache it for later calls.
                    if (deleteIcon == null) {
                        t1.e_2 deleteBuilder = new t1.e_2("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = t1.i0_2.a;
                        o1.j0_2 deleteBrush = new o1.j0_2(o1.p_2.b);
                        a6.g_2 deletePath = new a6.g_2();
                        deletePath.h(6.0f, 19.0f);
                        deletePath.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        deletePath.e(8.0f);
                        deletePath.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        deletePath.k(7.0f);
                        deletePath.d(6.0f);
                        deletePath.l(12.0f);
                        deletePath.a();
                        deletePath.h(19.0f, 4.0f);
                        deletePath.e(-3.5f);
                        deletePath.g(-1.0f, -1.0f);
                        deletePath.e(-5.0f);
                        deletePath.g(-1.0f, 1.0f);
                        deletePath.d(5.0f);
                        deletePath.l(2.0f);
                        deletePath.e(14.0f);
                        deletePath.k(4.0f);
                        deletePath.a();
                        t1.e_2.a(deleteBuilder, deletePath.a, deleteBrush);
                        deleteIcon = deleteBuilder.b();
                        o5.r_2.b = deleteIcon;
                    }
                    // Unlike cases 8 and 9, the fourth argument is read from the composer on each
                    // emission, and the last integer is 4 rather than 12.
                    h3_2.b(deleteIcon, "Eliminar empleado", null, ((q0.h1_2) composer11.j(q0.i1_2.a)).w, composer11, 48, 4);
                } else {
                    composer11.R();
                }
                return unit;
            case 11:
                t0.p_2 composer12 = (t0.p_2) obj;
                if (composer12.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Cases 11 and 12 carry the two choices for removing an employee: this string
                    // deactivates, while case 12 names permanent deletion.
                    o6_2.b("Desactivar empleado", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 262142);
                } else {
                    composer12.R();
                }
                return unit;
            case 12:
                t0.p_2 composer13 = (t0.p_2) obj;
                if (composer13.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Eliminar empleado permanentemente", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 262142);
                } else {
                    composer13.R();
                }
                return unit;
            case 13:
                t0.p_2 composer14 = (t0.p_2) obj;
                if (composer14.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Only the string is passed; no code is read or compared here.
                    o6_2.b("Código de confirmación", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 262142);
                } else {
                    composer14.R();
                }
                return unit;
            case 14:
                t0.p_2 composer15 = (t0.p_2) obj;
                if (composer15.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Cases 14, 15 and 16 pass the name strings in order, and only the second
                    // surname string marks itself as optional.
                    o6_2.b("Nombre", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 262142);
                } else {
                    composer15.R();
                }
                return unit;
            case 15:
                t0.p_2 composer16 = (t0.p_2) obj;
                if (composer16.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Apellido 1", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 262142);
                } else {
                    composer16.R();
                }
                return unit;
            case 16:
                t0.p_2 composer17 = (t0.p_2) obj;
                if (composer17.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Apellido 2 (opcional)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 262142);
                } else {
                    composer17.R();
                }
                return unit;
            case 17:
                t0.p_2 composer18 = (t0.p_2) obj;
                if (composer18.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Central", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 262142);
                } else {
                    composer18.R();
                }
                return unit;
            case 18:
                t0.p_2 composer19 = (t0.p_2) obj;
                if (composer19.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("DNI", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 262142);
                } else {
                    composer19.R();
                }
                return unit;
            case 19:
                t0.p_2 composer20 = (t0.p_2) obj;
                if (composer20.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Only the string is emitted; this class reads and compares no PIN.
                    o6_2.b("Confirmar PIN", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 262142);
                } else {
                    composer20.R();
                }
                return unit;
            case 20:
                t0.p_2 composer21 = (t0.p_2) obj;
                if (composer21.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Same as case 4, so indices 4 and 20 emit the same call.
                    o6_2.b("TODOS", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 262142);
                } else {
                    composer21.R();
                }
                return unit;
            case 21:
                t0.p_2 composer22 = (t0.p_2) obj;
                if (composer22.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Repeats case 6 exactly, including the shared modifier and colour constant.
                    q0.h3_2.b(k6.a_2.t(), null, t.d1_2.j(modifier, 48), o1.v_2.d(4281236786L), composer22, 3504, 0);
                } else {
                    composer22.R();
                }
                return unit;
            case 22:
                t0.p_2 composer23 = (t0.p_2) obj;
                if (composer23.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Repeats case 7 exactly, so indices 7 and 22 are interchangeable.
                    o6_2.b("Excel generado", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 262142);
                } else {
                    composer23.R();
                }
                return unit;
            case 23:
                t0.p_2 composer24 = (t0.p_2) obj;
                if (composer24.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Empleado", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 262142);
                } else {
                    composer24.R();
                }
                return unit;
            case 24:
                t0.p_2 composer25 = (t0.p_2) obj;
                if (composer25.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Nombre del terminal", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 262142);
                } else {
                    composer25.R();
                }
                return unit;
            case 25:
                t0.p_2 composer26 = (t0.p_2) obj;
                if (composer26.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Cases 25 and 26 pass the paired strings "Claro" and "Oscuro" and share every
                    // other argument.
                    o6_2.b("Claro", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 262142);
                } else {
                    composer26.R();
                }
                return unit;
            case 26:
                t0.p_2 composer27 = (t0.p_2) obj;
                if (composer27.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Oscuro", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 262142);
                } else {
                    composer27.R();
                }
                return unit;
            case 27:
                t0.p_2 composer28 = (t0.p_2) obj;
                if (composer28.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    o6_2.b("Ubicación del fichaje", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 262142);
                } else {
                    composer28.R();
                }
                return unit;
            case 28:
                t0.p_2 composer29 = (t0.p_2) obj;
                if (composer29.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Case 28 and the default are separate indices; the longer question text is
                    // not emitted by index 28 itself.
                    o6_2.b("Desactivar sincronización automática", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 262142);
                } else {
                    composer29.R();
                }
                return unit;
            default:
                t0.p_2 composer30 = (t0.p_2) obj;
                if (composer30.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Reached by index 29 and by any value outside 0 to 28; the whole message,
                    // including the «» quotes, is one literal passed like the short strings.
                    o6_2.b("Los fichajes se guardarán en el dispositivo, pero no se enviarán a la base de datos hasta volver a activar la sincronización o pulsar «Sincronizar ahora». ¿Continuar?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 262142);
                } else {
                    composer30.R();
                }
                return unit;
        }
    }
}
