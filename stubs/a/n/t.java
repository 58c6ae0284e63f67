// Stand-in for androidx ViewModel (obfuscated a.n.t): the base of the view models, made by a.n.u.
package a.n;

public abstract class t {
}
