// Stand-in for the local employee row (EmployeeLocalEntity) under its R8 name (d = active, q = deleting).
package p9;

public class c_2 {
    public boolean d;
    public boolean q;
}
