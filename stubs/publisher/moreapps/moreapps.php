{
 "moreapps1": [
  {
   "vappname": "Sample App 1",
   "vpackagename": "com.example.sampleapp1",
   "vappimage": "http://www.frames-publisher.example/moreapps/icons/app1.png",
   "vmessage": "More apps from the publisher"
  }
 ],
 "moreapps2": [
  {
   "sappname": "Sample App 2",
   "spackagename": "com.example.sampleapp2",
   "sappimage": "http://www.frames-publisher.example/moreapps/icons/app2.png"
  }
 ],
 "moreapps3": [
  {
   "lappname": "Sample App 3",
   "lpackagename": "com.example.sampleapp3",
   "lappimage": "http://www.frames-publisher.example/moreapps/icons/app3.png"
  }
 ],
 "moreapps4": [
  {
   "wappname": "Sample App 4",
   "wpackagename": "com.example.sampleapp4",
   "wappimage": "http://www.frames-publisher.example/moreapps/icons/app4.png"
  }
 ],
 "moreapps5": [
  {
   "gappname": "Sample App 5",
   "gpackagename": "com.example.sampleapp5",
   "gappimage": "http://www.frames-publisher.example/moreapps/icons/app5.png"
  }
 ],
 "moreapps6": [
  {
   "bappname": "Sample App 6",
   "bpackagename": "com.example.sampleapp6",
   "bappimage": "http://www.frames-publisher.example/moreapps/icons/app6.png"
  }
 ]
}
