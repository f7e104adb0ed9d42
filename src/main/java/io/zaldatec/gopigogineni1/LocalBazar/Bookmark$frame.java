/*
 * Connects Kawa procedure calls to the Bookmark form: each ModuleMethod carries a selector number,
 * and the apply methods switch on it. The switches forward each call to the form held in $main or
 * to static Bookmark methods. Before a call runs, the match methods check argument types and place
 * the arguments and the procedure in a CallContext. A zero on return accepts the call, and a
 * negative value refuses it. The apply methods cast their arguments and turn a failed cast into
 * WrongType. Apply1, apply2 and apply4 pass any Throwable up unchanged through rethrow, and any
 * selector not listed goes to ModuleBody.
 */
package io.zaldatec.gopigogineni1.LocalBazar;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Selectors in apply1, apply2 and apply4 take arguments, and those in apply0 take none. Selector 4
 * appears in both apply1 and apply2, so lookup-in-form-environment accepts one or two arguments.
 */
public class Bookmark$frame extends ModuleBody
{
  /**
   * The form instance used by every case that names an instance method, such as sendError or
   * ClearBtn$Click. The numbered lambda cases in apply0 call static Bookmark methods and do not
   * read it.
   */
  Bookmark $main;
  
  /**
   * Runs a one-argument call that match1 accepted. The try around the switch sends any Throwable,
   * checked or not, through rethrow without wrapping it.
   */
  public Object apply1(ModuleMethod method, Object arg)
  {
    try
    {
      switch (method.selector)
      {
      default: 
        // Selectors this switch does not list are passed to the ModuleBody implementation.
        return super.apply1(method, arg);
      case 1: 
        return this.$main.getSimpleName(arg);
      case 2: 
        this.$main.androidLogForm(arg);
        // Procedures run only for their effect return Values.empty, Kawa's empty result, instead
        // of null.
        return Values.empty;
      case 4: 
      {
        Symbol symbol;
        try
        {
          // A failed cast becomes a WrongType that names the Scheme procedure and the 1-based
          // argument position. The error then points at the caller's bad argument rather than at a
          // bare ClassCastException.
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 6: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }
        // The Java boolean is boxed to the shared Boolean constants, so Scheme code that tests
        // against false sees the same object.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 11: 
        this.$main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 12: 
        this.$main.sendError(arg);
        return Values.empty;
      case 13: 
        this.$main.processException(arg);
        return Values.empty;
      case 48: 
        return this.$main.Notifier1$AfterChoosing(arg);
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Runs a two-argument call that match2 accepted. Only the first argument of selectors 3, 4 and 7
   * is cast, to Symbol; the second goes through as a plain Object.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    try
    {
      switch (method.selector)
      {
      default: 
        return super.apply2(method, arg1, arg2);
      case 3: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      // This is the same selector as the one-argument lookup in apply1. With two arguments, the
      // second is passed on to the two-parameter overload of lookupInFormEnvironment.
      case 4: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      case 7: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 8: 
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 10: 
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 16: 
        return this.$main.lookupHandler(arg1, arg2);
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Runs a four-argument call that match4 accepted. Selector 9 passes all four values through
   * uncast, while selectors 14 and 15 cast each one before dispatching.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
    {
      switch (method.selector)
      {
      default: 
        return super.apply4(method, arg1, arg2, arg3, arg4);
      case 9: 
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 14: 
      {
        Component component;
        try
        {
          // The arguments are cast in order 1 to 4. If arguments 2 and 3 are both wrong, the
          // WrongType reports position 2, and the later ones are never examined.
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 15: 
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try
        {
          eventName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // Scheme-style truth: only the Boolean.FALSE object counts as false. Null or any other
        // value, including Boolean.TRUE or a string, sets the flag to true.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        // dispatchGenericEvent returns nothing, so the call yields Values.empty to the Scheme
        // side.
        this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Accepts the zero-argument selectors, 17 to 47 plus 49 and 50, which are the same set apply0
   * handles. It records the procedure and sets pc to 0, meaning no values were stored, and returns
   * 0 to signal a match.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 17: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
  
  /**
   * Stores the single argument in value1, sets pc to 1 and returns 0 when the argument fits. A
   * negative result refuses the call before any value is stored.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, arg, context);
    case 1: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 4: 
      // A non-Symbol is refused here, before apply1 is reached. -786431 is the refusal code for
      // argument position 1; match4 shows the code rising by one for each later position.
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 6: 
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      // Selector 13 accepts only a Bookmark instance at this step; any other value is refused with
      // the position-1 code.
      if (!(arg instanceof Bookmark)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 48: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  /**
   * Same scheme as match1 for two arguments. Selectors 3, 4 and 7 require a Symbol first argument,
   * and the others accept any pair; pc set to 2 records two stored values.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 3: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 10: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 16: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  /**
   * For four arguments, selector 9 accepts anything. Selectors 14 and 15 check their arguments one
   * at a time before storing each.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 14: 
      // Checks stop at the first failure and return -786431 for argument 1, -786430 for argument
      // 2, and so on up to -786428 for argument 4. Values that were stored before the failure stay
      // in the context.
      if (!(arg1 instanceof Bookmark))
      {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component))
      {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String))
      {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof String))
      {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15: 
      if (!(arg1 instanceof Bookmark))
      {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component))
      {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String))
      {
        return -786429;
      }
      context.value3 = arg3;
      if (1 == 0)
      {
        return -786428;
      }
      // For selector 15 the fourth argument is stored without any type check.
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  /**
   * Runs the zero-argument selectors matched by match0. The numbered lambdas are static on
   * Bookmark, while $define, Bookmark$Initialize and the event handlers such as Homebtn$Click run
   * on $main. Unlike the other apply methods, this one has no rethrow wrapper and declares
   * Throwable instead.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 17: 
      return Bookmark.lambda2();
    case 18: 
      // $define returns nothing, so Values.empty is supplied as the call's result.
      this.$main.$define();
      return Values.empty;
    case 19: 
      return Bookmark.lambda3();
    case 20: 
      return Bookmark.lambda5();
    case 21: 
      return Bookmark.lambda4();
    case 22: 
      return Bookmark.lambda6();
    case 23: 
      return this.$main.Bookmark$Initialize();
    case 24: 
      return Bookmark.lambda7();
    case 25: 
      return Bookmark.lambda8();
    case 26: 
      return Bookmark.lambda9();
    case 27: 
      return Bookmark.lambda10();
    case 28: 
      return this.$main.List_View1$AfterPicking();
    case 29: 
      return Bookmark.lambda11();
    case 30: 
      return Bookmark.lambda12();
    case 31: 
      return Bookmark.lambda13();
    case 32: 
      return Bookmark.lambda14();
    case 33: 
      return this.$main.AdMob_Banner1$AdLoaded();
    case 34: 
      return Bookmark.lambda15();
    case 35: 
      return Bookmark.lambda16();
    case 36: 
      return Bookmark.lambda17();
    case 37: 
      return Bookmark.lambda18();
    case 38: 
      return Bookmark.lambda19();
    case 39: 
      return Bookmark.lambda20();
    case 40: 
      return this.$main.ClearBtn$Click();
    case 41: 
      return Bookmark.lambda21();
    case 42: 
      return Bookmark.lambda22();
    case 43: 
      return Bookmark.lambda23();
    case 44: 
      return Bookmark.lambda24();
    case 45: 
      return this.$main.Homebtn$Click();
    case 46: 
      return Bookmark.lambda25();
    case 47: 
      return Bookmark.lambda26();
    case 49: 
      return Bookmark.lambda27();
    case 50: 
      return Bookmark.lambda28();
    }
  }
  
  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased at run time and so never fails. At each call site T is inferred as
    // RuntimeException, which lets checked exceptions escape without being wrapped. The
    // RuntimeException return type lets callers write throw rethrow(...), so Java's flow analysis
    // sees the branch end.
    throw (T)thrown;
  }
}
