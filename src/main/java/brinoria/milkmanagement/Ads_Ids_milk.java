/*
 * Declares an empty placeholder class in the milk management package.
 */
package brinoria.milkmanagement;

public class Ads_Ids_milk {

}
