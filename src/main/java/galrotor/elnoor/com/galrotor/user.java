/*
 * Plain holder for six string fields: gender, body, city, date, names and title. Each field has a
 * getter and a setter with no validation.
 */
package galrotor.elnoor.com.galrotor;

public class user {
    private  String gender ;
    /**
     * No constructor sets these, so a new user returns null from every getter until the matching
     * setter runs.
     */
    private String body  , city , date , names , title ;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public String getNames() {
        return names;
    }

    public String getTitle() {
        return title;
    }

}
