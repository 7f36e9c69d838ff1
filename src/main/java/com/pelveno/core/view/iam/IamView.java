/*
 * Empty interface with no members, so implementers have nothing to provide.
 */
package com.pelveno.core.view.iam;

public interface IamView {
}
