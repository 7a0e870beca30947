package com.velreren.albumprovider.logic.set.search;

public class SearchPeopleSet {
}
