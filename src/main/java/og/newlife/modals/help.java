/*
 * Holds an id and three strings, que, ans and extflag, set by the four-argument constructor or
 * through the setters. id has no setter, so after no-argument construction it stays null for code
 * outside this package.
 */
package og.newlife.modals;

public class help {

    String id;
    String que;
    String ans;
    String extflag;

    public  help(){

    }

    public help(String id, String que, String ans, String extflag) {
        this.id = id;
        this.que = que;
        this.ans = ans;
        this.extflag = extflag;
    }

    public String getAns() {
        return ans;
    }

    public String getExtflag() {
        return extflag;
    }

    public String getId() {
        return id;
    }

    public String getQue() {
        return que;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public void setExtflag(String extflag) {
        this.extflag = extflag;
    }

    public void setQue(String que) {
        this.que = que;
    }
}
