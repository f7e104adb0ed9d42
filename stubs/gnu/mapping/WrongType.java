// Stand-in for Kawa's gnu.mapping.WrongType: an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException
{
  public final String procname;
  public final int argno;
  public final Object argValue;

  public WrongType(ClassCastException cause, String procname, int argno, Object argValue)
  {
    super("argument " + argno + " of " + procname + " has the wrong type: " + argValue, cause);
    this.procname = procname;
    this.argno = argno;
    this.argValue = argValue;
  }
}
