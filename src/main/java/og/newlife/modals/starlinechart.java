/*
 * Has no fields, so Gson parsing fills nothing into it.
 */
package og.newlife.modals;

/**
 * Reply type of api.getStarChart. No field of it is read anywhere.
 */
public class starlinechart {

    public starlinechart(){

    }
}
