/*
 * Factory whose crate method returns a presenter of type P.
 */
package com.norneTec.base;

public interface PresenterFactory<P extends Presenter> {

    P crate();
}
