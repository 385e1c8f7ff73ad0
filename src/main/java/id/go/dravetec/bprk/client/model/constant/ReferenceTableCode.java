/*
 * Empty class with no members; it declares nothing beyond its type.
 */
package id.go.dravetec.bprk.client.model.constant;

public class ReferenceTableCode {
}
