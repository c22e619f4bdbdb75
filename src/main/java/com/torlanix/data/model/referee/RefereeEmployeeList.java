/*
 * Lists a store's employees in a public ArrayList, each with an employee code and a name.
 */
package com.torlanix.data.model.referee;

import java.util.ArrayList;

/**
 * Reply of getLocationEmployeeList: the employees of a store.
 */
public class RefereeEmployeeList {

    public String ReturnCode;
    public ArrayList<Employee> Data;

    public static class Employee {

        public String EmployeeCode;
        public String Name;
    }
}
