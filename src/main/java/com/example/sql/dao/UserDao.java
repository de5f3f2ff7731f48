/*
 * Room access object for User rows: an insert returning the new row id, update and delete matched
 * by primary key, and a lookup by mail.
 */
package com.example.sql.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.sql.entity.User;

@Dao
public interface UserDao {

    @Insert
    long insert(User user);

    @Update
    void update(User user);

    @Delete
    void delete(User user);

    /**
     * @return the user with this mail, or null
     */
    @Query("SELECT * FROM User WHERE u_mail=:mail")
    User findUserFromMail(String mail);
}
